/*
 * A ViewPager whose swiping can be turned off at runtime through enableSwipes; when it is off,
 * both touch handlers return false, so the pager neither intercepts nor consumes gestures.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import timber.log.Timber

class SwipeConfigurableViewPager : ViewPager {
    constructor(context: Context) : super(context)
    var enableSwipes: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (enableSwipes) {
            try {
                // Exceptions thrown by the base interception are logged at verbose level and
                // treated as not intercepted.
                super.onInterceptTouchEvent(event)
            } catch (e: Exception) {
                Timber.v(e)
                false
            }

        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enableSwipes) super.onTouchEvent(event) else false
    }
}
