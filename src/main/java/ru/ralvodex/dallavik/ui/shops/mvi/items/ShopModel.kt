/*
 * Epoxy generates a model from the annotated ShopModel view, so each @ModelProp setter becomes a
 * model property that is applied when a row is bound. Each @CallbackProp setter takes a nullable
 * listener. The view inflates the shop item layout into itself and pads itself once. The setters
 * then fill the name, hours, address, distance and choose-button views.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shops.mvi.R
import ru.ralvodex.dallavik.ui.shops.mvi.distanceToText
import ru.ralvodex.dallavik.ui.shops.mvi.databinding.ShopItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ShopModel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  private val binding: ShopItemBinding

  init {
    val inflater = LayoutInflater.from(context)
    binding = ShopItemBinding.inflate(inflater, this)
    // Left, right and top share one dimension resource, while the bottom reads a separate one.
    val rawPadding = resources.getDimensionPixelSize(R.dimen.dp16)
    val bottomPadding = resources.getDimensionPixelSize(R.dimen.dp12)
    updatePadding(
      left = rawPadding,
      right = rawPadding,
      top = rawPadding,
      bottom = bottomPadding
    )
  }

  @ModelProp
  fun setName(name: String) {
    binding.shopItemName.text = name
  }

  @ModelProp
  fun setWorkHours(openingToClosingTime: Pair<String, String>) {
    val (open, closed) = openingToClosingTime
    binding.shopItemOpeningHours.apply {
      // keeps its space in the layout while hours are unknown
      isInvisible = open.isNullOrEmpty() || closed.isNullOrEmpty()
      // For example, ("09:00", "21:00") gives the open-hours text formatted with both times. Equal
      // times, including two empty strings, take the convenience string, which the line above
      // keeps invisible in the empty case.
      val text = if (open == closed) {
        resources.getString(R.string.common_shop_convenience)
      } else {
        resources.getString(R.string.common_shop_open_hours_text, open, closed)
      }
      setText(text)
    }
  }

  @ModelProp
  fun setAddress(address: String?) {
    binding.shopItemShopAddress.text = address
  }

  @ModelProp
  fun setDistance(distance: Float?) {
    // A null distance skips formatting, so the view is hidden and keeps whatever text it had
    // before.
    val text = distance?.let { distanceToText(resources, it) }

    binding.shopItemDistance.run {
      isVisible = !text.isNullOrEmpty()
      if (text != null) setText(text)
    }
  }

  @ModelProp
  fun setChooseButtonVisibility(
    isVisible: Boolean
  ) {
    binding.shopItemChooseButtonGroup.isVisible = isVisible
  }

  @CallbackProp
  fun setClickListener(clickListener: View.OnClickListener?) {
    // The listener covers the whole row, separately from the choose button's listener below;
    // passing null removes it.
    setOnClickListener(clickListener)
  }

  @CallbackProp
  fun setChooseListener(clickListener: View.OnClickListener?) {
    binding.shopItemChooseButton.setOnClickListener(clickListener)
  }
}
