/*
 * Renders one payment method row in an Epoxy list: a checkable horizontal layout with an icon, a
 * name and an optional trash button. Epoxy feeds each @ModelProp setter from the generated model
 * and calls clear() when the row is recycled. clear() drops both click listeners so a reused row
 * keeps no stale callback. The trash area shows either the button or a progress spinner, and a
 * disabled method is drawn in grey at half opacity.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.views.CheckableLinearLayout
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemPaymentMethodBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the row's children attach directly to it.
     */
    val binding: ItemPaymentMethodBinding = ItemPaymentMethodBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    @OnViewRecycled
    fun clear() {
        setOnClickListener(null)
        binding.itemPaymentMethodTrashBtn.setOnClickListener(null)
    }

    @ModelProp
    fun iconVisibility(isVisible: Boolean) {
        binding.itemPaymentMethodIcon.isVisible = isVisible
    }

    @ModelProp
    fun removedProgressVisibility(isVisible: Boolean) {
        binding.itemPaymentMethodTrashProgress.isVisible = isVisible
        // The button and its spinner never show together: while removal is in progress, only the
        // spinner is visible.
        binding.itemPaymentMethodTrashBtn.isVisible = !isVisible
    }

    @ModelProp
    fun setClickListener(clickListener: KeyedClickListener) {
        setOnClickListener(clickListener)
    }

    @ModelProp
    fun setRemoveListener(removeListener: KeyedClickListener) {
        binding.itemPaymentMethodTrashBtn.setOnClickListener(removeListener)
    }

    @ModelProp
    fun canRemoved(canRemoved: Boolean) {
        // Hides the whole trash container, so when false neither button nor spinner appears,
        // whatever removedProgressVisibility set.
        binding.itemPaymentMethodTrashContainer.isVisible = canRemoved
    }

    @ModelProp
    fun removedProgressEnabling(isEnabled: Boolean) {
        binding.itemPaymentMethodTrashBtn.isEnabled = isEnabled
    }
    
    @ModelProp
    fun setCheckedLayout(isChecked: Boolean) {
        setChecked(isChecked)
    }

    @ModelProp
    fun setIconRes(iconRes: Int) {
        binding.itemPaymentMethodIcon.setImageResource(iconRes)
    }

    @ModelProp
    fun setName(name: String?) {
        binding.itemPaymentMethodName.text = name
    }

    @ModelProp
    fun setMethodEnabled(enabled: Boolean) {
        // Enabled means full saturation, full opacity and primary text colour. Disabled means
        // saturation 0 (greyscale), alpha 0.5 and secondary text colour. Each branch sets all
        // three properties, so a recycled view never keeps the other state.
        if (enabled) {
            binding.itemPaymentMethodName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
            binding.itemPaymentMethodIcon.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1F) })
            binding.itemPaymentMethodIcon.alpha = 1F
        } else {
            binding.itemPaymentMethodName.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary))
            binding.itemPaymentMethodIcon.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
            binding.itemPaymentMethodIcon.alpha = 0.5F
        }
    }
}
