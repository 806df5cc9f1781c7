package app.startup

import android.app.Application
import app.device.DebugChecker
import f.b.a.a.f.a_2

object DebugInitializer : Initializer {
    override fun init(app: Application) {
        // r and q run only in debuggable builds, and always before k. k runs in every build.
        if (DebugChecker.isDebuggable(app)) {
             a_2.r()
             a_2.q()
        }
        a_2.k(app)
    }
}
