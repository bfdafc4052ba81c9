/*
 * Shows one applied coupon code with a delete button as an Epoxy list row. Epoxy sets the code,
 * the enabled state and the delete callback through the props. Tapping delete passes the text
 * shown in the row to that callback.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.setViewAndChildrenEnabled
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemCouponBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CouponItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemCouponBinding
    /**
     * When this is null, taps on delete do nothing. Being internal, it can also be set from
     * elsewhere in the module.
     */
    internal var deleteListener: ((String) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemCouponBinding.inflate(inflater, this)
        binding.itemCouponDelete.setOnClickListener {
            // The code is read back from the TextView at click time, so the callback receives
            // whatever setCoupon last displayed.
            deleteListener?.invoke(binding.itemCouponText.text.toString())
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    }

    @ModelProp
    fun setCoupon(coupon: String) {
        binding.itemCouponText.text = coupon
    }

    @ModelProp
    fun setEnabledView(isEnabled: Boolean) {
        // The alpha value comes from a float dimension resource, one for each state, and it dims
        // the whole row.
        alpha = ResourcesCompat.getFloat(
            resources,
            if (isEnabled) R.dimen.alpha_enable else R.dimen.alpha_disable
        )
        setViewAndChildrenEnabled(isEnabled)
    }

    @CallbackProp
    fun setDeleteListener(deleteListener: ((String) -> Unit)?) {
        this.deleteListener = deleteListener
    }
}
