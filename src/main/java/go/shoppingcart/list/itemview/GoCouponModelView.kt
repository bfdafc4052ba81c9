/*
 * An Epoxy row for entering a coupon code, made of an input field, a GoCouponButtonView and an
 * error line. Epoxy pushes text, state and error in through the @ModelProp setters and pushes
 * callbacks in through the @CallbackProp setters. setState forwards the state to the button, then
 * enables or disables the input and swaps the field background. Typing reaches the onTextChanged
 * callback through a lockable text watcher, and setText wraps its own write to the field in lock
 * and unlock on that watcher.
 */
package go.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import kotlin.math.min

import ru.ralvodex.dallavik.ui.core.utils.LockableTextWatcherImpl
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoViewCouponModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class GoCouponModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is kept separately so the single watcher created below forwards to whichever callback
     * was bound last, or to nothing when that callback is null.
     */
    private var textChangedListener: ((String) -> Unit)? = null
    private val textWatcher = LockableTextWatcherImpl { text ->
        textChangedListener?.invoke(text)
    }
    private val binding: GoViewCouponModelBinding = GoViewCouponModelBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(context.toColor(R.color.colorBackground))
        binding.input.addTextChangedListener(textWatcher)
        resources.getDimensionPixelSize(R.dimen.dp16)
            .apply {
                setPadding(this, 0, this, 0)
            }
    }

    @CallbackProp
    fun setOnConfirmClickListener(listener: ((String) -> Unit)?) {
        // Both the button click and the keyboard Done action read the field's current text at that
        // moment, and a null listener makes both do nothing.
        binding.button.setOnClickListener {
            binding.input.text?.toString()?.also { listener?.invoke(it) }
        }
        binding.input.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.text?.toString()?.also { listener?.invoke(it) }
                // Returning true consumes Done, while any other action returns false and keeps its
                // default handling.
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    @CallbackProp
    fun setOnTextChanged(listener: ((String) -> Unit)?) {
        textChangedListener = listener
    }

    @ModelProp
    fun setState(state: CouponStateUi) {
        binding.button.setState(state)
        when (state) {
            CouponStateUi.Default,
            CouponStateUi.Unlocked -> {
                binding.error.visibility = GONE
                binding.content.setBackgroundResource(R.drawable.bg_rectangle_corners_12dp_light)
                binding.input.isEnabled = true
            }

            CouponStateUi.Error -> {
                binding.content.setBackgroundResource(R.drawable.bg_coupon_error)
                binding.error.visibility = VISIBLE
                binding.input.isEnabled = true
            }

            CouponStateUi.Loading -> {
                binding.content.setBackgroundResource(R.drawable.bg_rectangle_corners_12dp_light)
                binding.error.visibility = GONE
                binding.input.isEnabled = false
            }

            CouponStateUi.Delete -> {
                binding.content.setBackgroundResource(R.drawable.bg_coupon_active)
                binding.error.visibility = GONE
                binding.input.isEnabled = false
            }
        }
    }

    @ModelProp
    fun setText(text: String?) {
        textWatcher.lock()
        // The cursor position is saved before setText moves it, then restored clamped to the new
        // length. For example, a cursor at 8 with new text "SALE" lands at 4.
        val position = binding.input.selectionEnd
        binding.input.setText(text)
        if (null != text) {
            binding.input.setSelection(min(position, text.length))
        }
        textWatcher.unlock()
    }

    @ModelProp
    fun setError(error: String?) {
        binding.error.text = error
    }

    @CallbackProp
    fun focusListener(focusLostListener: ((focused: Boolean) -> Unit)?) {
        // The callback receives every focus change, true on gain and false on loss.
        binding.input.setOnFocusChangeListener { _, focused ->
            focusLostListener?.invoke(focused)
        }
    }

    private companion object {
        const val UNSET_INDEX = 0
    }
}
