/*
 * Custom ConstraintLayout for the welcome loader, holding a background image, a content image and
 * a title. Callers set those three through the setters and switch a fade-in on the content image
 * and title with animation(true) or animation(false).
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewWelcomeLoaderBinding

class WelcomeLoaderModelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleInt: Int = 0,
) : ConstraintLayout(context, attrs, defStyleInt) {

    /**
     * Inflated with this view as the parent, so the layout's children end up inside this
     * ConstraintLayout and not in a separate wrapper.
     */
    private val binding: ViewWelcomeLoaderBinding =
            ViewWelcomeLoaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One Animation object, loaded once, is shared by both animated views, so they fade in
     * together.
     */
    private val fadeInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)

    /**
     * true starts the fade-in on the content image and title; false clears any running animation
     * on them; the background image is never animated.
     */
    fun animation(value: Boolean) {
        if (value) {
            binding.contentImage.startAnimation(fadeInAnimation)
            binding.welcomeTitle.startAnimation(fadeInAnimation)
        } else {
            binding.contentImage.clearAnimation()
            binding.welcomeTitle.clearAnimation()
        }
    }

    fun setBackgroundImage(@DrawableRes image: Int) {
        binding.backgroundImage.setImageResource(image)
    }

    fun setContentImage(@DrawableRes image: Int) {
        binding.contentImage.setImageResource(image)
    }

    fun setTitle(text: CharSequence?) {
        binding.welcomeTitle.text = text
    }

}
