/*
 * Header row for the payment method section of an Epoxy list. It inflates the header layout into
 * itself with a dp56 minimum height. Two model props drive the change button: one sets its
 * visibility and the other sets its click listener.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemOrderPaymentMethodHeaderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PaymentMethodHeaderModelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val headerBinding: ItemOrderPaymentMethodHeaderBinding

    init {
        val inflater = LayoutInflater.from(context)
        headerBinding = ItemOrderPaymentMethodHeaderBinding.inflate(inflater, this)

        minimumHeight = resources.getDimensionPixelOffset(R.dimen.dp56)
    }

    @ModelProp
    fun setChangeButtonVisible(isVisible: Boolean) {
        // Visibility and listener are separate props, so hiding the button leaves its listener in
        // place.
        headerBinding.changeBtn.isVisible = isVisible
    }

    /**
     * NullOnRecycle makes the generated model call this with null when the view is recycled, so
     * the button drops the previous item's callback.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setChangeButtonListener(listener: KeyedClickListener?) {
        headerBinding.changeBtn.setOnClickListener(listener)
    }
}
