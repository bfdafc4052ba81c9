/*
 * Internal Animation subclass with no constructor arguments. Its willChangeBounds returns true,
 * which tells Android's animation framework that it alters the view's bounds.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import android.view.animation.Animation
import android.view.animation.Transformation

internal class CollapseAnimation() : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime == 1f) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }

    override fun willChangeBounds(): Boolean = true
}
