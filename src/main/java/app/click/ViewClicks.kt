/*
 * Adds click helpers to any View. The throttled path stores a minimum interval and the last
 * accepted click time as view tags. Each click compares the current time against those tags before
 * running the block.
 */
package app.click

import android.view.View

/** View 控件扩展 */

// <editor-fold desc="OnClickListener">

/**
 * 点击事件
 */
inline fun <T : View> T.click(crossinline block: (T) -> Unit) =
    setOnClickListener(View.OnClickListener { block(it as T) })

// </editor-fold>

// <editor-fold desc="WithTrigger">
/**
 * 判断是否允许触发，允许时存储本次触发时间
 */
fun <T : View> T.checkTriggerAllowed(): Boolean {
    val currentTime = System.currentTimeMillis()
    val triggerDelay = getTriggerDelay()
    val triggerLastTime = getTriggerLastTime()
    // A click is accepted only once the stored delay has passed. For example, with a delay of 600
    // and a last time of 1000, a click at 1500 is dropped, while one at 1600 runs and becomes the
    // new last time.
    if (currentTime - triggerLastTime >= triggerDelay) {
        this.setTriggerLastTime(currentTime)
        return true
    }
    return false
}

/**
 * 点击事件
 */
fun <T : View> T.clickWithTrigger(
    time: Long = 600,
    block: (T) -> Unit,
) {
    this.setTriggerDelay(time)
    this.setOnClickListener(View.OnClickListener {view ->
        if (this@clickWithTrigger.checkTriggerAllowed()) {
            block(view as T)
        }
    })
}

/**
 * 间隔时间
 */
private fun <T : View> T.getTriggerDelay(): Long {
    return if(this.getTag(1123461123) != null){
        this.getTag(1123461123) as Long
    }else{
        600
    }
}

/**
 * 上次触发时间
 */
private fun <T : View> T.getTriggerLastTime(): Long {
    // With no stored time, -601 is one below the default gap of 600, so the first click passes at
    // any non-negative clock value.
    return if(this.getTag(1123460103) != null){
        this.getTag(1123460103) as Long
    }else{
        -601
    }
}

/**
 * 间隔时间
 */
private fun <T : View> T.setTriggerDelay(value: Long) {
    this.setTag(1123461123, value)
}

/**
 * 存储上次触发时间
 */
private fun <T : View> T.setTriggerLastTime(value: Long) {
    this.setTag(1123460103, value)
}

/**
 * 传递点击事件扩展
 */
fun <T : View> T.withTrigger(delay: Long = 600): T {
    // Sets only the interval, which later checks in checkTriggerAllowed read.
    this.setTriggerDelay(delay)
    return this
}// </editor-fold>
