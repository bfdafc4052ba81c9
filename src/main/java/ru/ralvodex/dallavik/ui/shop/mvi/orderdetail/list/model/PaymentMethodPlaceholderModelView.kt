/*
 * Placeholder row for an Epoxy list, built on a FrameLayout. It inflates the placeholder layout
 * into itself and enforces a dp64 minimum height. Clicks on its chooser button go to the listener
 * supplied through the model.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemOrderPaymentMethodPlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PaymentMethodPlaceholderModelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val placeholderBinding: ItemOrderPaymentMethodPlaceholderBinding

    init {
        val inflater = LayoutInflater.from(context)
        placeholderBinding = ItemOrderPaymentMethodPlaceholderBinding.inflate(inflater, this)

        minimumHeight = resources.getDimensionPixelOffset(R.dimen.dp64)
    }

    /**
     * Epoxy passes null here on recycle, which detaches the old handler from the chooser button.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setClickListener(listener: KeyedClickListener?) {
        placeholderBinding.chooserBtn.setOnClickListener(listener)
    }
}
