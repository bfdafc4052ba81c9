/*
 * A simpler text-entry row for Epoxy lists that reports every edit through textInputListener.
 * Unlike the checked variant, its check mark depends only on the text the model supplies through
 * setInitialText and not on what the user types. Its hint comes only from a string resource.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.InputTextItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
@Suppress("LeakingThis")
class InputTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = InputTextItemBinding.inflate(LayoutInflater.from(context), this)

    private var textInputListener: ((String) -> Unit)? = null

    init {
        // Gives the row a solid background colour from resources.
        setBackgroundResource(R.color.colorBackground)

        // The row needs an EditText inside the layout; the !! throws during construction if there
        // is none.
        val editText = binding.inputTextItemInput.editText!!
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textInputListener?.invoke(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    @ModelProp
    fun setInitialText(text: CharSequence?) {
        val editText = binding.inputTextItemInput.editText!!
        // Equal text is not set again, so the cursor stays put and the watcher is not triggered.
        val sameText = editText.text.toString() == text.toString()
        if (!sameText) {
            val cursorPos = editText.selectionStart
            editText.setText(text)
            // Clamps the cursor to the new text, e.g. cursor 7 with text "hi" gives 2.
            val newCursorPos = cursorPos.coerceAtMost(text?.length ?: 0)
            editText.setSelection(newCursorPos)
        }
        // This runs even when the text is unchanged; null or blank text such as "  " hides the
        // check mark.
        binding.inputTextItemOk.isVisible = text != null && !text.isBlank()
    }

    @ModelProp
    fun setInputType(type: Int) {
        binding.inputTextItemInput.editText!!.inputType = type
    }

    @ModelProp
    fun setHintRes(@StringRes hintRes: Int) {
        // hintRes must name a string resource; getString throws for an unknown id.
        val hint = resources.getString(hintRes)
        binding.inputTextItemInput.hint = hint
    }

    @CallbackProp
    fun setTextInputListener(listener: ((String) -> Unit)?) {
        textInputListener = listener
    }

}
