/*
 * Draws a four-slot PIN indicator as a horizontal row of inflated views whose backgrounds show how
 * far entry has got. showPinLength paints the first N slots green and the rest gray. setError
 * turns all four red and plays the shiver animation on the whole row. The slot backgrounds are the
 * only state: red stays until the next showPinLength call repaints every slot.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.pinview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import kotlin.math.max
import kotlin.math.min

import ru.ralvodex.dallavik.ui.biometric.mvi.R
import ru.ralvodex.dallavik.ui.biometric.mvi.databinding.PinViewBinding

import timber.log.Timber

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PinViewBinding =
        PinViewBinding.inflate(LayoutInflater.from(context), this)

    fun setError() {
        binding.pin1.setErrorBg()
        binding.pin2.setErrorBg()
        binding.pin3.setErrorBg()
        binding.pin4.setErrorBg()
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.shiver))
    }

    fun showPinLength(length: Int) {
        val filled = R.drawable.pin_biometric_background_green
        val empty = R.drawable.pin_biometric_background_gray
        // Clamps into 0..4: a length of 6 fills all 4 slots, and a length of -2 fills none.
        val count = min(4, max(0, length))
        Timber.d("view length = $length count=$count")
        binding.pin1.setBackgroundResource(if (1 <= count) filled else empty)
        binding.pin2.setBackgroundResource(if (2 <= count) filled else empty)
        binding.pin3.setBackgroundResource(if (3 <= count) filled else empty)
        binding.pin4.setBackgroundResource(if (4 <= count) filled else empty)
    }

    /**
     * Runs after the binding initializer declared above it, so the slots already exist here.
     * Starting at 0 paints all four gray.
     */
    init {
        showPinLength(0)
        orientation = HORIZONTAL
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        layoutParams = params
    }
}

private fun View.setErrorBg() {
   setBackgroundResource(R.drawable.pin_biometric_background_red)
}
