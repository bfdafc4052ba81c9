/*
 * A form row for Epoxy lists that shows a text field and a check mark, where the check mark
 * appears only when the field holds text and has no error. The generated model calls the annotated
 * setters on bind, and each edit goes back out through textInputListener. Focus handling goes
 * through InputFocusChangeListener, which is given this view and so can reach binding and
 * focusChangeListener, both internal. setCheckText only compiles the pattern it gets and keeps
 * nothing.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import java.util.regex.Pattern
import ru.ralvodex.dallavik.ui.core.databinding.InputTextItemBinding
import uicontrols.InputFocusChangeListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
@Suppress("LeakingThis")
class InputCheckedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the item layout inside the FrameLayout.
     */
    internal val binding = InputTextItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by setTextInputListener; while null, edits are not reported.
     */
    private var textInputListener: ((String) -> Unit)? = null
    internal var focusChangeListener: View.OnFocusChangeListener? = null

    init {
        // The keyboard offers a Done action; the safe calls skip this setup if the layout holds no
        // EditText.
        binding.inputTextItemInput.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.inputTextItemInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string. Text put in by setInitialText
                // also passes through here, so the model's own text is reported back.
                textInputListener?.invoke(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Shows the check mark once a filled field loses focus, and forwards focus changes of a
        // filled field to the listener set through the model
        binding.inputTextItemInput.editText?.onFocusChangeListener = InputFocusChangeListener(this)
    }

    @ModelProp(defaultValue = "")
    fun setCheckText(pattern: String) {
        // The compiled pattern is not kept; compiling only validates it
        Pattern.compile(pattern)
    }

    @ModelProp
    fun setError(error: String?) {
        // For example, no error and text "abc" shows the check mark, while error "Bad" or an empty
        // field hides it.
        binding.inputTextItemOk.isVisible = error.isNullOrEmpty() &&
                binding.inputTextItemInput.editText!!.text.isNotEmpty()
        // Clearing the error icon leaves only the message text when an error is set.
        binding.inputTextItemInput.errorIconDrawable = null
        binding.inputTextItemInput.error = error
    }

    @ModelProp
    fun setHint(hint: String) {
        // An empty hint keeps whatever hint the field already has.
        if (hint.isNotEmpty()) {
            binding.inputTextItemInput.hint = hint
        }
    }

    @ModelProp
    fun setInitialText(text: CharSequence?) {
        val editText = binding.inputTextItemInput.editText!!
        // Skipping equal text keeps the cursor in place and avoids a needless watcher callback
        // while the user types.
        if (editText.text.toString() != text.toString()) {
            val cursorPos = editText.selectionStart
            editText.setText(text)
            // The old cursor is clamped to the new length: cursor 5 with new text "abc" gives 3,
            // and null text gives 0.
            val newCursorPos = cursorPos.coerceAtMost(text?.length ?: 0)
            editText.setSelection(newCursorPos)
        }
    }

    @ModelProp
    fun setInputType(type: Int) {
        binding.inputTextItemInput.editText!!.inputType = type
    }

    @ModelProp
    fun setFieldEnabled(isEnabled: Boolean) {
        binding.inputTextItemInput.isEnabled = isEnabled
    }

    /**
     * NullOnRecycle clears the listener when the view is recycled, and DoNotHash keeps a new
     * listener instance from counting as a model change.
     */
    @ModelProp(options = [ModelProp.Option.NullOnRecycle, ModelProp.Option.DoNotHash])
    fun setFocusChangeListener(listener: View.OnFocusChangeListener?) {
        focusChangeListener = listener
    }

    @ModelProp(defaultValue = "")
    fun setHintRes(@StringRes hintRes: Int) {
        // Zero means no resource, so the current hint stays.
        if (hintRes != 0) {
            val hint = resources.getString(hintRes)
            binding.inputTextItemInput.hint = hint
        }
    }

    /**
     * As a callback prop it is reset to null on recycle, which stops edits from reaching an old
     * model.
     */
    @CallbackProp
    fun setTextInputListener(listener: ((String) -> Unit)?) {
        textInputListener = listener
    }

}
