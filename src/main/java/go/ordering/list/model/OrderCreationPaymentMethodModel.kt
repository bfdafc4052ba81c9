/*
 * Epoxy row view for one payment method, with a radio-style check image, an icon, a name, an
 * optional trash button with progress, and a loading placeholder. The props mostly toggle
 * visibility of these views. The icon's visibility is set both by iconVisibility and setLoading,
 * so whichever runs later decides it. The row and trash click listeners arrive as props, and
 * clear() drops them when the view is recycled.
 */
package go.ordering.list.model

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderCreationPaymentMethodBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderCreationPaymentMethodModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as parent attaches the layout's children directly under this horizontal
     * layout.
     */
    val binding = ViewOrderCreationPaymentMethodBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    @ModelProp
    fun canRemoved(canRemoved: Boolean) {
        binding.itemPaymentMethodTrashContainer.isVisible = canRemoved
    }

    /**
     * Removing both listeners stops a recycled row from still calling the previous item's
     * callbacks.
     */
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
        // The progress indicator and the trash button are shown one at a time: true shows progress
        // and hides the button.
        binding.itemPaymentMethodTrashProgress.isVisible = isVisible
        binding.itemPaymentMethodTrashBtn.isVisible = !isVisible
    }

    @ModelProp
    fun setCheckedLayout(isChecked: Boolean) {
        binding.itemPaymentMethodCheckbox.setImageResource(if (isChecked) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked)
    }

    @ModelProp
    fun setClickListener(clickListener: KeyedClickListener) = setOnClickListener(clickListener)

    @ModelProp
    fun setLoading(isLoading: Boolean) {
        // While loading, the placeholder takes the place of both the icon and the name.
        binding.itemPaymentMethodIcon.isVisible = !isLoading
        binding.itemPaymentMethodName.isVisible = !isLoading
        binding.placeholder.isVisible = isLoading
    }

    @ModelProp
    fun setMethodEnabled(enabled: Boolean) {
        // Both branches set text colour, colour filter and alpha, so a reused view never keeps the
        // other state. Enabled uses saturation 1 and alpha 1, which leaves the icon in full
        // colour. Disabled uses saturation 0 (grey) and alpha 0.5.
        if (enabled) {
            binding.itemPaymentMethodName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))

            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(1f)
            binding.itemPaymentMethodIcon.colorFilter = ColorMatrixColorFilter(colorMatrix)
            binding.itemPaymentMethodIcon.alpha = 1f
        } else {
            binding.itemPaymentMethodName.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary))

            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            binding.itemPaymentMethodIcon.colorFilter = ColorMatrixColorFilter(colorMatrix)
            binding.itemPaymentMethodIcon.alpha = 0.5f
        }
    }

    @ModelProp
    fun setRemoveListener(removeListener: KeyedClickListener) = binding.itemPaymentMethodTrashBtn.setOnClickListener(removeListener)

    @ModelProp
    fun removedProgressEnabling(isEnabled: Boolean) = binding.itemPaymentMethodTrashBtn.setEnabled(isEnabled)

    @ModelProp
    fun setIconRes(iconRes: Int) = binding.itemPaymentMethodIcon.setImageResource(iconRes)

    @ModelProp
    fun setName(name: String?) {
        binding.itemPaymentMethodName.text = name
    }
}
