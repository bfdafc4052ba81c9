/*
 * Provides a horizontal coupon entry row for an Epoxy list: a text field with a submit button.
 * Each edit to the field calls the change callback. Tapping the button or calling submitCoupon
 * sends the trimmed text to the submit callback. Epoxy pushes the text, the error and the enabled
 * state through the model props. setCoupon detaches the watcher while writing, so text set from
 * the model is not reported back as a user edit.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.dallavik.listeners.CouponInputEditorListener
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.setViewAndChildrenEnabled
import ru.ralvodex.dallavik.ui.core.views.textwatcher.TextChangedWatcher
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemCouponInputBinding
import ui.listeners2.FilterAndCouponFocusListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CouponInputItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ItemCouponInputBinding
    private var couponSubmitListener: ((String) -> Unit)? = null
    private var couponChangeListener: (() -> Unit)? = null
    /**
     * The lambda reads couponChangeListener each time it runs, so a listener later replaced by
     * setCouponChangeListener takes effect without re-registering the watcher; while it is null,
     * edits are ignored.
     */
    private val textWatcher = TextChangedWatcher { couponChangeListener?.invoke() }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemCouponInputBinding.inflate(inflater, this)
        orientation = HORIZONTAL
        minimumWidth = context.resources.getDimensionPixelOffset(R.dimen.dp72)

        isFocusable = false
        isFocusableInTouchMode = true
        context.resources.getDimensionPixelOffset(R.dimen.dp16).also { offset ->
            val top = context.resources.getDimensionPixelOffset(R.dimen.dp12)
            setPadding(offset, top, offset, top)
        }

        binding.itemCouponInputSubmit.setOnClickListener {
            submitCoupon()
        }
        binding.itemCouponInputEditText.addTextChangedListener(textWatcher)
        binding.itemCouponInputEditText.onFocusChangeListener = FilterAndCouponFocusListener(this, 1)
        // The back key clears focus from the field, and other keys are left alone.
        binding.itemCouponInputEditText.setKeyPreImeListener { keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                binding.itemCouponInputEditText.clearFocus()
            }
        }
        binding.itemCouponInputEditText.setOnEditorActionListener(CouponInputEditorListener(this))
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    }

    fun submitCoupon() {
        // A null text becomes an empty string and surrounding spaces are trimmed, so "  ABC " is
        // submitted as "ABC" and a blank field as "".
        val coupon = binding.itemCouponInputEditText.text?.toString().orEmpty().trim()
        couponSubmitListener?.invoke(coupon)
    }

    @ModelProp
    fun setCoupon(coupon: String?) {
        binding.itemCouponInputEditText.apply {
            // Removing the watcher first keeps this model-driven setText from invoking
            // couponChangeListener; it is re-added afterwards so typing is reported again.
            removeTextChangedListener(textWatcher)
            setText(coupon)
            addTextChangedListener(textWatcher)
        }
    }

    @ModelProp
    fun setError(error: String?) {
        binding.itemCouponInputLayout.error = error
    }

    @ModelProp
    fun setEnabledView(isEnabled: Boolean) {
        // The alpha value comes from a float dimension resource, with one resource for the enabled
        // state and one for the disabled state.
        alpha = ResourcesCompat.getFloat(
            resources,
            if (isEnabled) R.dimen.alpha_enable else R.dimen.alpha_disable
        )
        setViewAndChildrenEnabled(isEnabled)
    }

    @CallbackProp
    fun setCouponSubmitListener(couponSubmitListener: ((String) -> Unit)?) {
        this.couponSubmitListener = couponSubmitListener
    }

    @CallbackProp
    fun setCouponChangeListener(couponChangeListener: (() -> Unit)?) {
        this.couponChangeListener = couponChangeListener
    }
}
