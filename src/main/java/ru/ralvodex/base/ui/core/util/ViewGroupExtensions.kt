/*
 * Apply visibility to the direct children of a ViewGroup that a predicate selects. The first two
 * helpers leave non-matching children untouched. switchChildrenVisibility sets every child to one
 * of two values. Nested groups are not descended into.
 */
package ru.ralvodex.base.ui.core.util

import android.view.View
import android.view.ViewGroup

fun ViewGroup.setChildrenVisibility(visibility: Int, predicate: (View) -> Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (predicate(child)) {
            child.visibility = visibility
        }
    }
}

fun ViewGroup.setChildrenVisible(isVisible: Boolean, predicate: (View) -> Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (predicate(child)) {
            // Hidden children get GONE, not INVISIBLE, so they give up their layout space.
            child.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}

/**
 * By default it shows matching children and sets the rest to GONE; both values can be overridden.
 */
fun ViewGroup.switchChildrenVisibility(
    predicate: (View) -> Boolean,
    visibilityMatching: Int = View.VISIBLE,
    visibilityNotMatching: Int = View.GONE,
) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        when {
            predicate(child) -> child.visibility = visibilityMatching
            else -> child.visibility = visibilityNotMatching
        }
    }
}
