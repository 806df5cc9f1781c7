/*
 * Five-level logging contract where only error and warning take an optional throwable, which
 * defaults to null.
 */
package app.log

/**
 * Log接口
 */
interface Logger {

    fun e(tag: String, msg: String, t: Throwable? = null)

    fun w(tag: String, msg: String, t: Throwable? = null)

    fun d(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun v(tag: String, msg: String)
}
