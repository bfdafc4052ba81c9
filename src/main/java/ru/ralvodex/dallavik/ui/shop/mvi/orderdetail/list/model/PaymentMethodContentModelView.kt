/*
 * Shows the selected payment method as an Epoxy list row. The constructor inflates the chooser
 * layout into this ConstraintLayout and pads it. Epoxy's generated model then passes a content
 * model to setPaymentMethodModel, which picks one of two presentations based on whether the
 * selected method's type is Sbp.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemOrderPaymentMethodChooserBinding
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PaymentMethodContentModelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val chooserBinding: ItemOrderPaymentMethodChooserBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The two-argument inflate attaches the layout's children straight to this view, so no
        // extra wrapper sits between them.
        chooserBinding = ItemOrderPaymentMethodChooserBinding.inflate(inflater, this)

        // The same dp16 offset is applied on all four sides.
        resources.getDimensionPixelOffset(R.dimen.dp16).let {
            setPadding(it, it, it, it)
        }
    }

    @ModelProp
    fun setPaymentMethodModel(
            paymentMethod: PaymentMethodModelUi.Content
    ) {
        val selected = paymentMethod.selected
        val isSbp = selected.type is PaymentMethod.Sbp
        chooserBinding.apply {
            // Both flags come from isSbp. For an Sbp type the icon and name group is gone and the
            // sbp block is visible, and for any other type it is the reverse.
            iconNameGroup.isGone = isSbp
            // Icon and name are set even when hidden, so a recycled view never keeps an earlier
            // item's values.
            icon.setImageResource(selected.previewIconRes)
            name.text = selected.name
            sbp.root.isVisible = isSbp
        }
    }
}
