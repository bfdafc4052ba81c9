/*
 * A FrameLayout that shows a delivery address and a shipping method label, and puts a shimmering
 * placeholder in place of the delivery button while loading. Every constructor inflates the same
 * layout, and callers then drive it through the setters.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewDeliveryAddressBinding

class DeliveryAddressView : FrameLayout {

  private lateinit var binding: ViewDeliveryAddressBinding

  constructor(context: Context) : super(context) {
    inflateBinding(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    inflateBinding(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    inflateBinding(context)
  }

  /**
   * Inflates with this view as parent, then sets a minimum height from resources so the view keeps
   * that height even when its texts are empty.
   */
  private fun inflateBinding(context: Context) {
    binding = ViewDeliveryAddressBinding.inflate(LayoutInflater.from(context), this)
    minimumHeight = resources.getDimensionPixelOffset(R.dimen.delivery_address_height)
  }

  /**
   * The placeholder and the delivery button are never visible together; shimmer starts only if it
   * is not already running and is stopped whenever the placeholder is hidden.
   */
  fun placeholderVisible(visible: Boolean) {
    if (visible) {
      if (binding.placeholder.isShimmerStarted.not()) {
        binding.placeholder.startShimmer()
      }
    } else {
      binding.placeholder.stopShimmer()
    }

    binding.placeholder.isVisible = visible
    binding.deliveryBtn.isGone = visible
  }

  fun setAddress(address: String?) {
    binding.address.text = address
  }

  /**
   * For example, "Courier" becomes "Courier:", while null stays null.
   */
  fun setShippingMethodName(name: String?) {
    // A blank name shows no label at all
    binding.shippingMethodName.text = name?.takeIf { !it.isBlank() }?.plus(":")
  }

  fun setOnButtonClickListener(listener: () -> Unit) {
    binding.deliveryBtn.setOnClickListener { listener() }
  }
}
