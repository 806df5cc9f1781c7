/*
 * Contract for a startup step that is handed the Application to set itself up.
 */
package app.startup

import android.app.Application

interface Initializer {
    fun init(app: Application)
}
