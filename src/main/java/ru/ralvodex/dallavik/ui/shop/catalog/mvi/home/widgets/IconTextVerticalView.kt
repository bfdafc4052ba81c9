/*
 * A clickable card showing a text label with an optional icon drawn to its left. All three
 * constructors route into one init, which inflates the layout, styles the card from dimension and
 * color resources, and then applies the text and iconSrc XML attributes through the public
 * setters. Those setters can also be called later to replace either value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewIconTextVerticalBinding

open class IconTextVerticalView : CardView {

  private lateinit var binding: ViewIconTextVerticalBinding

  constructor(context: Context) : super(context) {
    init(context, null, 0)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr) {
    init(context, attrs, defStyleAttr)
  }

  /**
   * The binding must be inflated before the attributes are read, because setName and setIcon below
   * write into it.
   */
  private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
    binding = ViewIconTextVerticalBinding.inflate(LayoutInflater.from(context), this)

    isClickable = true
    isSelected = true

    // setting padding for the card:
    val paddingInPx = resources.getDimensionPixelOffset(R.dimen.dp12)
    setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx)
    cardElevation = resources.getDimension(R.dimen.dp10)
    radius = resources.getDimension(R.dimen.dp10)
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))

    val styledAttributes = context.obtainStyledAttributes(
      attrs,
      R.styleable.IconTextVerticalView,
      defStyle,
      0
    )

    setName(styledAttributes.getString(R.styleable.IconTextVerticalView_text))
    setIcon(styledAttributes.getDrawable(R.styleable.IconTextVerticalView_iconSrc))

    // The TypedArray must be recycled only after both attributes have been read from it.
    styledAttributes.recycle()
  }

  fun setIcon(icon: Drawable?) {
    binding.name.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
  }

  fun setName(name: String?) {
    binding.name.text = name
  }
}
