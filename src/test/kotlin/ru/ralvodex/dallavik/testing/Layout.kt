package ru.ralvodex.dallavik.testing

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import java.time.Duration
import org.junit.Assert.assertFalse
import ru.ralvodex.dallavik.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Where [view] lies in its window. */
fun frameOf(view: View): Rect {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
}

private fun nameOf(view: View): String =
    if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

/**
 * Fails unless each of [views] is shown with a size and none lies over another (a view inside
 * another of them aside), as the user sees them once the screen's frames ran.
 */
fun assertApart(vararg views: View) {
    views.forEach { assertTrue("${nameOf(it)} is not shown with a size", it.isShown && it.width > 0 && it.height > 0) }
    for (i in views.indices) for (j in i + 1 until views.size) {
        val (a, b) = views[i] to views[j]
        if (a.isDescendantOf(b) || b.isDescendantOf(a)) continue
        assertFalse("${nameOf(a)} lies over ${nameOf(b)}", Rect.intersects(frameOf(a), frameOf(b)))
    }
}

/** Fails unless [first] and [then] lie apart (as [assertApart]) with at least [dp] between [first]'s end and [then]'s start. */
fun assertGap(first: View, then: View, dp: Int) {
    assertApart(first, then)
    assertTrue("${nameOf(first)} and ${nameOf(then)} are less than ${dp}dp apart", frameOf(then).left - frameOf(first).right >= dp * first.resources.displayMetrics.density)
}

/** Whether [a] and [b] lie in one row: their frames share some height in the window. */
fun inOneRow(a: View, b: View): Boolean = frameOf(a).let { fa -> frameOf(b).let { fb -> fa.top < fb.bottom && fb.top < fa.bottom } }

/** Whether the ProgressButton [button] is disabled and its words read on its background. */
fun disabledButtonReads(button: View): Boolean = button.findViewById<TextView>(R.id.progress_button_button)
    .let { !button.isEnabled && it.text.isNotEmpty() && readsOn(it.currentTextColor, button.background.current) }

private fun View.isDescendantOf(other: View): Boolean =
    generateSequence(parent as? View) { it.parent as? View }.any { it === other }

/** Whether a touch at [view]'s centre, given to its window as a finger would, reaches it (it is pressed). */
fun takesTouch(view: View): Boolean {
    val frame = frameOf(view)
    val (x, y) = frame.exactCenterX() to frame.exactCenterY()
    val root = view.rootView
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10L))
    val pressed = view.isPressed
    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0))
    return pressed
}

/** A finger's tap (down, then up) given to [view]'s window at ([x], [y]) of the window, or at [view]'s centre. */
fun tap(view: View, x: Float? = null, y: Float? = null) {
    val frame = frameOf(view)
    val (tx, ty) = (x ?: frame.exactCenterX()) to (y ?: frame.exactCenterY())
    val down = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), it, tx, ty, 0))
        settle(1)
    }
}

/**
 * Whether words or a mark in [color] read on [under], a solid colour drawable: their contrast is
 * at least 3:1 (WCAG's least for large text and marks).
 */
fun readsOn(color: Int, under: Drawable?): Boolean = ColorUtils.calculateContrast(color, when (under) {
    is ColorDrawable -> under.color
    is GradientDrawable -> under.color!!.defaultColor
    else -> throw AssertionError("no solid colour under the words: $under")
}) >= 3
