/*
 * Rounded bonus-balance card inside a shimmer container, with loading and error states. The three
 * tint colors are resolved once at construction. setIsLoading and setIsError both overwrite
 * backgroundTintList, so the later call decides the final tint. For example, setIsError(true)
 * followed by setIsLoading(false) ends with the normal green tint. Neither false branch resets
 * every change made by the true branches.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewShowcaseBalanceBinding
import ru.ralvodex.dallavik.ui.core.utils.toColor

class ShowcaseBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    private val loadingTintColor: Int = context.toColor(R.color.primary_gray_bg)
    private val normalTintColor = context.toColor(R.color.primary_green_100)
    private val errorTintColor = context.toColor(R.color.primary_gray_10)

    private val binding = ViewShowcaseBalanceBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_secondary_rounded_12dp)
        // The shimmer starts hidden and appears only after setIsLoading(true).
        hideShimmer()
    }

    fun setBonuses(bonuses: String) {
        binding.bonusesValue.text = bonuses
    }

    fun setBonusesTitle(title: CharSequence) {
        binding.bonusesTitle.text = title
    }

    fun setIsError(isError: Boolean) = with(binding) {
        // Each branch yields the background tint as a color int, the icon resource and the value's
        // text color as a resource id.
        val (tintColor, image, textColor) = if (isError) {
            bonusesTitle.isInvisible = true
            // This overwrites any text set by setBonuses. setIsError(false) does not restore that
            // text or the title, so callers must set them again.
            bonusesValue.setText(R.string.no_data)
            Triple(errorTintColor, R.drawable.ic_bonuses_error, R.color.primary_gray_70)
        } else {
            Triple(normalTintColor, R.drawable.ic_bonuses, R.color.white)
        }
        backgroundTintList = ColorStateList.valueOf(tintColor)
        // The text color is still a resource id at this point and is resolved to a color here.
        bonusesValue.setTextColor(context.toColor(textColor))
        bonusesImage.setImageResource(image)
    }

    fun setIsLoading(isLoading: Boolean) = with(binding) {
        bonusesTitle.isVisible = isLoading.not()
        bonusesValue.isVisible = isLoading.not()
        // Setting isVisible to false already makes the view GONE, so the title, the value and the
        // icon are all removed from layout while loading.
        bonusesImage.isGone = isLoading

        val tintColor: ColorStateList = if (isLoading) {
            // Passing true starts the shimmer animation as well as showing it.
            showShimmer(true)
            ColorStateList.valueOf(loadingTintColor)

        } else {
            hideShimmer()
            ColorStateList.valueOf(normalTintColor)
        }
        backgroundTintList = tintColor
    }
}
