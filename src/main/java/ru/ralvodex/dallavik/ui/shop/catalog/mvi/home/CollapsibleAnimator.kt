/*
 * Rotates a view from its current angle to 0° when expanding or 180° when collapsing, linearly
 * over 120 ms. Any running view Animation is cleared first.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

private val rotationAngles = mapOf<Boolean, Float>(true to 0f, false to 180f)

fun View.rotate(expand: Boolean) {
    clearAnimation()

    val animator = ObjectAnimator
        .ofFloat(this, View.ROTATION, rotation, rotationAngles[expand] ?: 0f)
        .apply {
            duration = 120
            interpolator = LinearInterpolator()
        }

    animator.start()
}
