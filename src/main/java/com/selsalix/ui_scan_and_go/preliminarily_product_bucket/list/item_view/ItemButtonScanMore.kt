/*
 * A full-width row with a scan button whose taps go to a KeyedClickListener that the Epoxy model
 * supplies through setAddListener. Until a listener is set, taps do nothing.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.selsalix.ui_scan_and_go.databinding.ItemButtonScanmoreBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedClickListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemButtonScanMore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var clickListener: KeyedClickListener? = null

    /**
     * The click handler reads clickListener at tap time, so a listener set after inflation still
     * receives taps.
     */
    init {
        ItemButtonScanmoreBinding.inflate(LayoutInflater.from(context), this, true).apply {
            scanBarcodeButton.setOnClickListener {
                clickListener?.onScanClick()
            }
        }
    }

    /**
     * No recycle hook clears this field, so a listener stays until the model sets another.
     */
    @ModelProp
    fun setAddListener(listener: KeyedClickListener) {
        clickListener = listener
    }

    companion object {
        private const val NO_STYLE = 0
    }
}
