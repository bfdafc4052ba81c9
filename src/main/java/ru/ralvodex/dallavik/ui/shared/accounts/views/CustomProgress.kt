/*
 * Extends ProgressBar with reStartAnimation, which runs ProgressBar's own startAnimation on this
 * instance on demand. The invitation row calls it each time it shows a loading state.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.full.declaredMemberFunctions
import timber.log.Timber

class CustomProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ProgressBar(context, attrs, defStyleAttr) {

    companion object {
        val func: KFunction<*>?
            get() = ProgressBar::class.declaredMemberFunctions.firstOrNull { it.name == "startAnimation" }
    }

    fun reStartAnimation() {
        try {
            // ProgressBar.startAnimation is not public API, so it is called through reflection
            val aClass = ProgressBar::class.java
            // getDeclaredMethod searches only ProgressBar itself; if the method is absent it
            // throws, and the catch below handles that.
            val method: Method = aClass.getDeclaredMethod("startAnimation")
            method.setAccessible(true)
            method.invoke(this)
        } catch (e: Exception) {
            // Any failure is logged and swallowed, so the bar keeps its current state and the bind
            // does not crash.
            Timber.e(e)
        }
    }


}
