/*
 * Reports whether the running app was built with the manifest debuggable flag set.
 */
package app.device

import android.app.Application
import android.content.pm.ApplicationInfo

object DebugChecker {
    fun isDebuggable(app :Application) :Boolean {
        return 0 !=  (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
    }
}
