package ru.ralvodex.dallavik.ui.core.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs onEnd when the animation ends, whether it finished or was cancelled.
 */
class AnimatorEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
