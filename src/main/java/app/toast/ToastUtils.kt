/*
 * Shows text toasts from a string resource or a plain string through one cached CustomToast.
 * Public calls return at once on a null context. They then pass the text, a duration and a gravity
 * to showToastWithGravity, which rebuilds the cached toast when either setting differs from the
 * last one and then calls show on it. Errors raised by show are printed rather than thrown.
 */
package app.toast

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

object ToastUtils {
    /**
     * Created by the first show call and reused while later calls ask for the same duration and
     * gravity; a call that asks for another duration or gravity gets a new toast.
     */
    private var currentToast: CustomToast? = null
    private var currentDuration = Toast.LENGTH_SHORT
    private var currentGravity = Gravity.NO_GRAVITY
    private fun makeToast(context: Context, content: String, duration: Int): CustomToast? {
        return CustomToast.make(context.applicationContext, content, duration)
    }

    private fun showToast(context: Context?, content: String, duration: Int) {
        showToastWithGravity(context, content, duration, Gravity.NO_GRAVITY)
    }

    private fun showToastWithGravity(context: Context?, content: String, duration: Int, gravity: Int) {
        if (context == null) {
            return
        }
        // The first call always builds, since currentToast is null; e.g. two showShort calls reuse
        // one toast, a following showLong builds a new one, and showShortWithGravity with CENTER
        // builds again.
        if (currentToast == null || duration != currentDuration || gravity != currentGravity) {
            currentToast = makeToast(context, content, duration)
            currentToast!!.setGravity(gravity, 0, 0)
            currentDuration = duration
            currentGravity = gravity
        }
        try {
            // A reused toast receives its new text here rather than at creation.
            currentToast?.show(content)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun showLong(context: Context?, resId: Int) {
        if (context == null) {
            return
        }
        val content = context.getString(resId)
        showToast(context, content, Toast.LENGTH_LONG)
    }

    fun showLongWithPosition(context: Context?, resId: Int, position: Int) {
        if (context == null) {
            return
        }
        val content = context.getString(resId)
        // The position number is appended to the resource text, e.g. "Item " and 3 give "Item 3".
        showToast(context, content + position, Toast.LENGTH_LONG)
    }

    fun showLongText(context: Context?, content: String) {
        if (context == null) {
            return
        }
        showToast(context, content, Toast.LENGTH_LONG)
    }

    fun showShort(context: Context?, resId: Int) {
        if (context == null) {
            return
        }
        val content = context.getString(resId)
        showToast(context, content, Toast.LENGTH_SHORT)
    }

    fun showShortWithGravity(context: Context?, resId: Int, gravity: Int) {
        if (context == null) {
            return
        }
        val content = context.getString(resId)
        showToastWithGravity(context, content, Toast.LENGTH_SHORT, gravity)
    }


    fun showWithGravityObject(context: Context?, resId: Int, gravity: Gravity?) {
        if (context == null) {
            return
        }
        val content = context.getString(resId)
        showToast(context, content, Toast.LENGTH_SHORT)
    }


    fun showShortText(context: Context?, content: String) {
        // Unlike the other entries, this one also shows nothing for an empty string.
        if (context == null || TextUtils.isEmpty(content)) {
            return
        }
        showToast(context, content, Toast.LENGTH_SHORT)
    }

    fun showTextWithGravity(context: Context?, content: String, gravity: Int) {
        // There is no null check here, because showToastWithGravity returns on a null context
        // itself.
        showToastWithGravity(context, content, Toast.LENGTH_SHORT, gravity)
    }
}
