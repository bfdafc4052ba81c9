/*
 * Builds a centred, vertical block of image, title and optional description inside a LinearLayout;
 * callers fill it through three independent setters in any order, and only the description can
 * hide itself.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewBonusTransferInformationBinding

class TransferInformationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    /**
     * The two-argument inflate adds the layout's views straight into this LinearLayout, so the
     * orientation and gravity set in init arrange them.
     */
    private val binding = ViewBonusTransferInformationBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    fun setDescription(text: String?) {
        // Visibility is computed from the same value that is assigned on the next line, so on
        // every call the shown state and the text stay in step.
        binding.description.isVisible = text.isNotNull()
        binding.description.text = text
    }

    fun setTitle(title: String) {
        with(binding) {
            this.title.text = title
        }
    }

    fun setImage(@DrawableRes imageResId: Int) {
        binding.image.setImageResource(imageResId)
    }
}
