/*
 * View and Context helpers that resolve theme attributes to resource ids for backgrounds, attach a
 * swipe gesture detector tied to an activity, and enable or disable a whole view tree.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import ru.ralvodex.base.ui.core.R
import ru.ralvodex.dallavik.ui.core.listeners.BackSwipeListener

/**
 * Additional view extensions.
 */
fun View.addBackgroundByAttribute(attributeId: Int) {
    val outValue = TypedValue()
    // Passing true follows attribute references, so outValue ends up holding the final resource id
    // rather than a reference.
    context.theme.resolveAttribute(attributeId, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun Context.getResourceIdByAttribute(attributeId: Int): Int {
    val outValue = TypedValue()
    theme.resolveAttribute(attributeId, outValue, true)
    return outValue.resourceId
}

fun View.setBackGestureFor(activity: Activity) {
    val swipeListener = BackSwipeListener(activity)
    val gestureDetector = GestureDetector(activity, swipeListener)
    // The listener returns whatever the detector returns, so only touches the detector handles are
    // consumed, and it replaces any touch listener set before.
    setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
}

fun View.setSelectableItemBackground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * Recurses depth-first, so every nested descendant of a ViewGroup gets the same enabled state, not
 * just the direct children.
 */
fun View.setViewAndChildrenEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child.setViewAndChildrenEnabled(enabled)
        }
    }
}
