/*
 * A full-width row with a package price and a switch, whose changes go to a
 * KeyedAddPackageListener supplied by the Epoxy model. The model sets the price, the switch state
 * and the listener, and recycling drops the listener.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ItemAddPackageBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedAddPackageListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemViewAddPackage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding: ItemAddPackageBinding
    private var packageListener: KeyedAddPackageListener? = null

    init {
        binding = ItemAddPackageBinding.inflate(LayoutInflater.from(context), this, true)
        binding.switchPackage.setOnCheckedChangeListener { _, isChecked ->
            packageListener?.addPackage(isChecked)
        }
    }

    /**
     * Dropping the listener on recycle keeps a reused row from reporting switch changes to the
     * item it showed before.
     */
    @OnViewRecycled
    fun clear() {
        setAddPackageListener(null)
    }

    @ModelProp
    fun setAddPackageListener(addPackageListener: KeyedAddPackageListener?) {
        packageListener = addPackageListener
    }

    @ModelProp
    fun setPrice(price: String) {
        binding.pricePackage.text = context.resources.getString(R.string.price_to_screen_with_count, price)
    }

    /**
     * A null state keeps whatever the switch showed. Setting isChecked to a different value fires
     * the change listener, so the current packageListener also hears changes made here.
     */
    @ModelProp
    fun setSwitchState(state: Boolean?) {
        state?.let { binding.switchPackage.isChecked = it }
    }

    companion object {
        private const val NO_STYLE = 0
    }
}
