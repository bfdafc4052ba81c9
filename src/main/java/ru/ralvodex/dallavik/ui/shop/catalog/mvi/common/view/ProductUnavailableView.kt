/*
 * A view for the product-unavailable state that inflates its layout into itself in the init block
 * and paints its own background with colorBackground. Callers then fill in the title, description
 * and main button label, and attach back and main button handlers, through setters that forward to
 * the bound child views.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewProductUnavailableBinding

class ProductUnavailableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0,
) : ConstraintLayout(context, attrs, defStyleInt) {

    val binding: ViewProductUnavailableBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The two-argument inflate attaches the inflated children directly to this layout. Because
        // init runs during construction, binding is always set before any setter can use it.
        binding = ViewProductUnavailableBinding.inflate(inflater, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    }

    /**
     * Each click setter replaces any listener set earlier on the same button. The text setters
     * forward the string unchanged to the bound TextViews.
     */
    fun setBackButtonClickListener(listener: View.OnClickListener) = binding.backButton.setOnClickListener(listener)
    fun setButtonText(text: String) = binding.button.setText(text)
    fun setDescription(description: String) = binding.description.setText(description)
    fun setMainButtonClickListener(listener: View.OnClickListener) = binding.button.setOnClickListener(listener)
    fun setTitle(title: String) = binding.title.setText(title)
}
