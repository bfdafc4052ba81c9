/*
 * Shows a horizontal counter row inside Epoxy lists. It inflates the counter layout into itself
 * and shows whatever text setText receives. Taps on the minus and plus buttons go to the
 * CounterListener that setListener last stored.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ViewCounterSquareButtonsBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemViewCountSquareButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val binding: ViewCounterSquareButtonsBinding =
        ViewCounterSquareButtonsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While this is null, taps on either button do nothing. The click handlers read it at tap
     * time, so replacing it takes effect without reattaching them.
     */
    private var listener: CounterListener? = null

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.color.colorBackground)

        binding.minusButton.setOnClickListener {
            listener?.onDecClick()
        }
        binding.plusButton.setOnClickListener {
            listener?.onIncClick()
        }
    }

    /**
     * As an Epoxy callback prop it can be set to null when the view is unbound, which stops taps
     * from reaching a stale listener.
     */
    @CallbackProp
    fun setListener(listener: CounterListener?) {
        this.listener = listener
    }

    @ModelProp
    fun setText(text: String?) {
        // A null text clears the counter display.
        binding.counter.text = text
    }

    companion object {
        const val initialCount = 0
    }
}
