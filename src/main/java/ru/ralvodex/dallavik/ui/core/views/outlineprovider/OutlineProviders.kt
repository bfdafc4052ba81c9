package ru.ralvodex.dallavik.ui.core.views.outlineprovider

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A round outline inscribed in the view, so shadows and clipping follow a circle.
 */
class CircleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}

/**
 * A rectangular outline with corners of the given radius, in pixels.
 */
class RoundedCornersOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
