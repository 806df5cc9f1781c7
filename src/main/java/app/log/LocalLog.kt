package app.log

import f.m.a.b_2
import f.m.a.h_2

/**
 * 本地Log记录器
 */
internal object LocalLog : Logger {

    private const val TAG = "LocalLog"

    /**
     * Runs once, on first access to LocalLog, before any logging call.
     */
    init {
        h_2.A(
            b_2.a_2()
                .x(Int.MIN_VALUE)
                .G(TAG)
                .t(),
            f.m.a.m.a_2(),
        )
    }

    private fun format(tag: String, msg: String): String {
        // Example: tag "Net" and msg "ok" give "[Net] ok".
        return "[$tag] $msg"
    }

    override fun e(tag: String, msg: String, t: Throwable?) {
        // A null throwable takes the message-only call.
        if (t == null) {
            h_2.l(format(tag, msg))
        } else {
            h_2.m(format(tag, msg), t)
        }
    }

    override fun w(tag: String, msg: String, t: Throwable?) {
        if (t == null) {
            h_2.b0(format(tag, msg))
        } else {
            h_2.c0(format(tag, msg), t)
        }
    }

    override fun d(tag: String, msg: String) {
        h_2.g(format(tag, msg))
    }

    override fun i(tag: String, msg: String) {
        h_2.q(format(tag, msg))
    }

    override fun v(tag: String, msg: String) {
        h_2.W(format(tag, msg))
    }
}
