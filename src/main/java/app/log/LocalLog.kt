/*
 * Implements Logger by putting the bracketed caller tag in front of each message and forwarding it
 * to XLog. XLog is set up when this object is first used, printing every level to Android logcat
 * under one fixed tag.
 */
package app.log

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog

/**
 * 本地Log记录器
 */
internal object LocalLog : Logger {

    private const val TAG = "LocalLog"

    init {
        XLog.init(
            LogConfiguration.Builder()
                .logLevel(Int.MIN_VALUE)
                .tag(TAG)
                .build(),
            com.elvishew.xlog.printer.AndroidPrinter(),
        )
    }

    private fun format(tag: String, msg: String): String {
        return "[$tag] $msg"
    }

    /**
     * The throwable overload is used only when a throwable is given, so plain errors log without a
     * stack trace.
     */
    override fun e(tag: String, msg: String, t: Throwable?) {
        if (t == null) {
            XLog.e(format(tag, msg))
        } else {
            XLog.e(format(tag, msg), t)
        }
    }

    override fun w(tag: String, msg: String, t: Throwable?) {
        if (t == null) {
            XLog.w(format(tag, msg))
        } else {
            XLog.w(format(tag, msg), t)
        }
    }

    override fun d(tag: String, msg: String) {
        XLog.d(format(tag, msg))
    }

    override fun i(tag: String, msg: String) {
        XLog.i(format(tag, msg))
    }

    override fun v(tag: String, msg: String) {
        XLog.v(format(tag, msg))
    }
}
