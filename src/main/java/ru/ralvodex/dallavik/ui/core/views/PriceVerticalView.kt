/*
 * Stacks a final price above an optional price without discount, which is drawn struck through.
 * The lower line is removed from the layout whenever no usable value is given.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.ralvodex.dallavik.ui.core.databinding.ViewPriceVerticalBinding

class PriceVerticalView : LinearLayout {

  /**
   * Property initializers run before the secondary constructor bodies, so the binding exists when
   * init() touches it.
   */
  private val binding = ViewPriceVerticalBinding.inflate(LayoutInflater.from(context), this)

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init()
  }

  private fun init() {
    orientation = VERTICAL
    binding.viewPriceVerticalWithoutDiscount.apply {
      // ORs in the strike-through flag and keeps the paint flags the view already has.
      paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
  }

  fun setFinalPrice(value: CharSequence?) {
    binding.viewPriceVerticalFinal.text = value
  }

  fun setWithoutDiscountPrice(value: CharSequence?) {
    binding.viewPriceVerticalWithoutDiscount.apply {
      text = value
      // Null, empty or whitespace-only values use GONE, so the line takes no space. For example, "
      // " hides it.
      visibility = if (value.isNullOrBlank()) GONE else VISIBLE
    }
  }
}
