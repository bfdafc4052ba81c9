/*
 * Treats a fast, mostly horizontal, left-to-right fling as a back press on the given activity.
 */
package ru.ralvodex.dallavik.ui.core.listeners

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class BackSwipeListener(
    private val activity: Activity
) : GestureDetector.SimpleOnGestureListener() {

    companion object {
        private const val SWIPE_MIN_DISTANCE = 120
        private const val SWIPE_THRESHOLD_VELOCITY = 120
        private const val SWIPE_MIN_DISTANCE_VERTICAL = 60
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true from onDown makes the GestureDetector keep tracking the gesture so that
        // onFling is reported later.
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        var result = false
        if (e1 != null && e2 != null) {
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            // The values are raw pixels; e.g. dx 150, dy 40 and velocityX 300 go back, while dx
            // -150 does not, since only rightward flings count.
            if (abs(diffY) < SWIPE_MIN_DISTANCE_VERTICAL && abs(diffX) > SWIPE_MIN_DISTANCE) {
                if (abs(velocityX) > SWIPE_THRESHOLD_VELOCITY && diffX > 0) {
                    activity.onBackPressed()
                    result = true
                }
            }
        }
        return result
    }
}
