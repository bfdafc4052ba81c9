/*
 * Header row for an order's product list. It shows the product count in its title, rotates a
 * toggle indicator to match the expanded state, and sends clicks on the whole row to the supplied
 * listener.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderDetailHeaderModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderProductsHeaderModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    private val binding = ViewOrderDetailHeaderModelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Maps the expanded flag to the indicator angle: collapsed is 0 degrees and expanded is 180.
     */
    private val expandedRotations = mapOf(
        (false to 0.0F),
        (true to 180.0F)
    )

    init {
        orientation = HORIZONTAL
    }

    @ModelProp
    fun setExpanded(expanded: Boolean) {
        // The indicator animates over 100 ms from its current rotation, so rebinding with an
        // unchanged value leaves it still.
        binding.toggleIndicator.animate()
            .rotation(expandedRotations[expanded] ?: 0F)
            .setDuration(100)
            .setInterpolator(LinearInterpolator())
            .start()
    }

    /**
     * NullOnRecycle clears the row's listener when the view is recycled.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setClickListener(listener: KeyedClickListener?) {
        this.setOnClickListener(listener)
    }

    @ModelProp
    fun setCount(count: Int) {
        binding.title.text = context.getString(R.string.order_details_order_list, count.toString())
    }
}
