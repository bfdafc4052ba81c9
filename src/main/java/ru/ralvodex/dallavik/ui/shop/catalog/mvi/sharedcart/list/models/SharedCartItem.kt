/*
 * A list row for one shared cart item, showing an image, title, count and an optional checkbox.
 * Epoxy sets props through the setters, and most of them only store values in private fields.
 * setup runs after all props are set, then loads the image with Picasso and applies the checked
 * state and listener together. Title, count and checkbox styling are pushed to the binding as soon
 * as they arrive.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.BlurTransformation

import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSharedItemModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SharedCartItem @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = ViewSharedItemModelBinding.inflate(LayoutInflater.from(context), this)

  @ModelProp
  fun setPlaceholder(@DrawableRes resId: Int?) {
    // A null id leaves the current placeholder in place, and the field starts at the product
    // placeholder drawable.
    resId?.let { placeholderRes = it }
  }

  @ModelProp
  fun setShouldBlurImages(shouldBlurImages: Boolean) {
    blurImages = shouldBlurImages
  }

  @ModelProp
  fun setTitle(title: String?) {
    binding.title.setText(title)
  }

  @ModelProp
  fun setCountWithUnit(countWithUnit: String) {
    binding.count.text = countWithUnit
  }

  @ModelProp
  fun setImage(url: String?) {
    imageUrl = url
  }

  private var imageUrl: String? = null
  private var blurImages: Boolean = false

  /**
   * Reads imageUrl, placeholderRes and blurImages together, so the Picasso request reflects every
   * prop of this bind.
   */
  @AfterPropsSet
  fun setup() = with(binding) {
    Picasso.get()
      .load(imageUrl?.blankToNull())
      .placeholder(placeholderRes)
      .apply {
        // Blurs with radius 16 only when the flag is set; otherwise the image loads unchanged.
        if (blurImages) {
          transform(BlurTransformation(context, 16))
        }
      }
      .into(image)

    // Detach the listener so restoring the checked state does not trigger it
    checkbox.setOnCheckedChangeListener(null)
    // A null checked value hides the checkbox, while true or false shows it with that state.
    checked?.let {
      checkbox.isVisible = true
      checkbox.isChecked = it
    } ?: run {
      checkbox.isVisible = false
    }
    // The listener is attached only after the state is restored, so only later user taps reach it.
    checkbox.setOnCheckedChangeListener(checkedChangeListener)
  }

  @ModelProp
  fun setCheckboxBg(@DrawableRes bg: Int?) {
    // A null id keeps the current button drawable.
    bg?.let { binding.checkbox.buttonDrawable = ContextCompat.getDrawable(context, it) }
  }

  @ModelProp
  fun setChecked(isChecked: Boolean?) {
    checked = isChecked
  }

  private var checked: Boolean? = null

  @ModelProp
  fun setCheckboxTint(@ColorRes color: Int?) {
    color?.let { binding.checkbox.buttonTintList = ContextCompat.getColorStateList(context, it) }
  }

  @CallbackProp
  fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
    checkedChangeListener = listener
  }

  private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

  @DrawableRes
  private var placeholderRes: Int = R.drawable.ic_product_placeholder_136x106

  init {
    setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.dp16))
    setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
  }
}
