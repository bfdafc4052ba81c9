/*
 * Renders one payment-method row for an Epoxy list. Each @ModelProp setter pushes one model value
 * into the inflated child views, and @OnViewRecycled drops the click listeners. Child views are
 * looked up by id on every access, not cached. Selection state lives in the checkable base layout.
 * A trash button swaps with a spinner while a removal runs, and the row greys out when it is
 * disabled.
 */
package com.selsalix.ui_scan_and_go.step_two.payment_methods

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.textview.MaterialTextView
import com.selsalix.ui_scan_and_go.R
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.views.CheckableLinearLayout

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableLinearLayout(context, attrs, defStyleAttr) {

    init {
        // This must run before any child getter is used, because every lookup searches this
        // inflated layout.
        inflate(context, R.layout.calsalio_item_payment_method, this)
        orientation = HORIZONTAL
    }

    /**
     * The getter runs findViewById on each access. The !! turns a missing id into a
     * NullPointerException.
     */
    private val itemPaymentMethodName: MaterialTextView
        get() = findViewById<MaterialTextView>(R.id.item_payment_method_name)!!

    private val itemPaymentMethodIcon: AppCompatImageView
        get() = findViewById<AppCompatImageView>(R.id.item_payment_method_icon)!!

    private val itemPaymentMethodCheckbox: AppCompatImageView
        get() = findViewById<AppCompatImageView>(R.id.item_payment_method_checkbox)!!

    private val itemPaymentMethodTrashContainer: FrameLayout
        get() = findViewById<FrameLayout>(R.id.item_payment_method_trash_container)!!

    private val itemPaymentMethodTrashBtn: AppCompatImageView
        get() = findViewById<AppCompatImageView>(R.id.item_payment_method_trash_btn)!!

    private val itemPaymentMethodTrashProgress: SpinKitView
        get() = findViewById<SpinKitView>(R.id.item_payment_method_trash_progress)!!

    @ModelProp
    fun setName(name: String) {
        itemPaymentMethodName.text = name
    }

    @ModelProp
    fun setMethodEnabled(enabled: Boolean) {
        // Both branches set the colour, filter and alpha, so a reused row never keeps the look of
        // its previous item.
        if (enabled) {
            itemPaymentMethodName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
            val matrix = ColorMatrix()
            // A saturation of 1 leaves colours as drawn. The filter is still set so that it
            // replaces the grey filter of a row that was disabled earlier.
            matrix.setSaturation(1F)
            //We set the filter on the image view
            itemPaymentMethodIcon.colorFilter = ColorMatrixColorFilter(matrix)
            itemPaymentMethodIcon.alpha = 1F
        } else {
            itemPaymentMethodName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorSecondary
                )
            )
            val matrix = ColorMatrix()
            // A saturation of 0 turns the icon grey, and an alpha of 0.5 halves its opacity.
            matrix.setSaturation(0F)
            //We set the filter on the image view
            itemPaymentMethodIcon.colorFilter = ColorMatrixColorFilter(matrix)
            itemPaymentMethodIcon.alpha = 0.5F
        }
    }

    @ModelProp
    fun setCheckedLayout(isChecked: Boolean) {
        // Only forwards to the base class's setChecked. The checkbox image's visibility is set
        // separately.
        setChecked(isChecked)
    }

    @ModelProp
    fun setCheckedLayoutVisibility(visible: Boolean) {
        itemPaymentMethodCheckbox.isVisible = visible
    }

    @ModelProp
    fun setIconRes(iconRes: Int?) {
        itemPaymentMethodIcon.apply {
            // A null value hides the icon. The old image stays loaded but is not shown.
            if (iconRes != null) {
                setImageResource(iconRes)
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    @ModelProp
    fun setClickListener(clickListener: KeyedClickListener) {
        // The listener is attached to the whole row, not to a child view.
        setOnClickListener(clickListener)
    }

    @ModelProp
    fun canRemoved(canRemoved: Boolean) {
        // Hides the trash button and the spinner together, since both sit inside this container.
        itemPaymentMethodTrashContainer.isVisible = canRemoved
    }

    @ModelProp
    fun setRemoveListener(removeListener: KeyedClickListener) {
        itemPaymentMethodTrashBtn.setOnClickListener(removeListener)
    }

    @OnViewRecycled
    fun clear() {
        // Clearing both listeners stops a reused row from firing callbacks that were bound to a
        // previous item.
        setOnClickListener(null)
        itemPaymentMethodTrashBtn.setOnClickListener(null)
    }

    @ModelProp
    fun removedProgressVisibility(isVisible: Boolean) {
        // The spinner and the trash button are mutually exclusive: true shows the spinner and
        // hides the button, and false does the reverse.
        itemPaymentMethodTrashProgress.isVisible = isVisible
        itemPaymentMethodTrashBtn.isVisible = !isVisible
    }

    @ModelProp
    fun removedProgressEnabling(isEnabled: Boolean) {
        // Only the trash button is disabled; clicks on the row still work.
        itemPaymentMethodTrashBtn.isEnabled = isEnabled
    }

}
