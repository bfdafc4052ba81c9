/*
 * Collects a customer's name, email and phone in one Epoxy row. The phone field is formatted
 * through an input mask, whose formatted value goes to the phone callback. The name and email
 * callbacks are wrapped in after-text-changed watchers, which are swapped each time the prop is
 * set. All three fields share one focus listener built in init. Recycling empties every field.
 */
package go.ordering.list.model

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.widget.doAfterTextChanged

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
import com.airbnb.epoxy.OnViewRecycled
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener

import focus.CounterFocusChangeListener

import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderCreationCustomerInputBinding

@ModelView(
    autoLayout = MATCH_WIDTH_WRAP_HEIGHT
)
class OrderCreationCustomerInputModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding = ViewOrderCreationCustomerInputBinding.inflate(
        LayoutInflater.from(context), this
    )
    private val inputFields: List<TextInputEditText> =
        listOf(binding.name, binding.email, binding.phone)

    /**
     * Read on each mask callback, so setting a new listener never re-registers the mask.
     */
    private var phoneTextChangedListener: ((String) -> Unit)? = null

    private var nameTextWatcher: TextWatcher? = null

    private var emailTextWatcher: TextWatcher? = null

    // Formats the phone input and reports the formatted value
    private val phoneMaskListener = MaskedTextChangedListener(
        "{+998} ([00]) [000]-[00]-[00]",
        binding.phone,
        object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String
            ) {
                // Passes the formatted text, not the extracted digits, and calls it on every
                // change, whether or not the mask is filled.
                phoneTextChangedListener?.invoke(formattedValue)
            }
        }
    )

    init {
        // One listener instance, built from this layout and DEFAULT_VALUE, is shared by all three
        // fields.
        CounterFocusChangeListener(this, DEFAULT_VALUE).run {
            inputFields.forEach { field ->
                field.onFocusChangeListener = this
            }
        }
        binding.phone.addTextChangedListener(phoneMaskListener)
    }

    @CallbackProp
    fun setNameTextChangedListener(listener: ((String) -> Unit)?) {
        // Removing the old watcher first stops rebinds from stacking watchers that would still
        // call stale listeners; a watcher is added even for a null listener and then does nothing.
        nameTextWatcher?.let { binding.name.removeTextChangedListener(it) }
        nameTextWatcher = binding.name.doAfterTextChanged {
            listener?.invoke(it.toString())
        }
    }

    @CallbackProp
    fun setEmailTextChangedListener(listener: ((String) -> Unit)?) {
        emailTextWatcher?.let { binding.email.removeTextChangedListener(it) }
        emailTextWatcher = binding.email.doAfterTextChanged {
            listener?.invoke(it.toString())
        }
    }

    @CallbackProp
    fun setPhoneTextChangedListener(listener: ((String) -> Unit)?) {
        phoneTextChangedListener = listener
    }

    @OnViewRecycled
    fun clear() {
        inputFields.forEach {
            // Clearing the fields stops a recycled row from showing the previous customer's input.
            it.setText(null)
        }
    }
}
