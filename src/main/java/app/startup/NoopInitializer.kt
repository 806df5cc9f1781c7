package app.startup

import android.app.Application

/**
 * An Initializer whose init takes the Application and does nothing with it.
 */
object NoopInitializer : Initializer {
    override fun init(app: Application) = Unit
}
