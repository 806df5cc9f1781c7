/*
 * Exposes the internal LocalLog through a public Logger object and forwards every call unchanged.
 * Setting up this object also sets up LocalLog and its XLog configuration.
 */
package app.log

/**
 * Log委托
 */
object LocalLogDelegate: Logger {

    private val delegate: LocalLog = LocalLog

    override fun e(tag: String, msg: String, t: Throwable?) {
        delegate.e(tag, msg, t)
    }

    override fun w(tag: String, msg: String, t: Throwable?) {
        delegate.w(tag, msg, t)
    }

    override fun d(tag: String, msg: String) {
        delegate.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        delegate.i(tag, msg)
    }

    override fun v(tag: String, msg: String) {
        delegate.v(tag, msg)
    }
}
