/*
 * Starts ARouter for the app, turning on its logging and debug mode first, and only when the app
 * is debuggable.
 */
package app.startup

import android.app.Application
import app.device.DebugChecker
import com.alibaba.android.arouter.launcher.ARouter

object DebugInitializer : Initializer {
    override fun init(app: Application) {
        if (DebugChecker.isDebuggable(app)) {
             ARouter.openLog()
             ARouter.openDebug()
        }
        ARouter.init(app)
    }
}
