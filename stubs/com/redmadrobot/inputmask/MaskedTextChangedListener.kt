// Stand-in for com.redmadrobot:input-mask-android, which no registry serves: a TextWatcher that
// reformats an EditText with a Mask as the user types, and reports the value to a ValueListener.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import java.lang.ref.WeakReference

open class MaskedTextChangedListener(
    open val primaryFormat: String,
    field: EditText,
    var valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    /** Add the separators and fixed text that follow, without waiting for input. */
    open var autocomplete: Boolean = true

    /** Drop separators before the caret when deleting. */
    open var autoskip: Boolean = false

    private val field = WeakReference(field)
    private val mask: Mask get() = Mask.getOrCreate(primaryFormat)

    /** The text and caret that afterTextChanged puts in the field, once per change. */
    private var pendingText: String? = null
    private var pendingCaret = 0
    private var updating = false

    /** The mask as a hint, e.g. "+998 (00) 000-00-00". */
    fun placeholder(): String = mask.placeholder()

    /** Formats [text] and puts it in the field as if typed; returns the mask's result. */
    open fun setText(text: String): Mask.Result {
        val result = mask.apply(CaretString(text, text.length, CaretString.CaretGravity.FORWARD(autocomplete)))
        field.get()?.let { editText ->
            updating = true
            editText.setText(result.formattedText.string)
            editText.setSelection(result.formattedText.caretPosition.coerceIn(0, editText.length()))
            updating = false
        }
        notify(result)
        return result
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        if (updating) return
        val deleting = before > 0 && count == 0
        val caret = if (deleting) cursorPosition else cursorPosition + count
        val gravity = if (deleting) {
            CaretString.CaretGravity.BACKWARD(autoskip)
        } else {
            CaretString.CaretGravity.FORWARD(autocomplete)
        }
        val result = mask.apply(CaretString(text.toString(), caret, gravity))
        pendingText = result.formattedText.string
        pendingCaret = result.formattedText.caretPosition
        notify(result)
    }

    override fun afterTextChanged(edit: Editable?) {
        val text = pendingText ?: return
        pendingText = null
        if (edit == null) return
        updating = true
        if (edit.toString() != text) edit.replace(0, edit.length, text)
        field.get()?.let { editText ->
            if (editText.text === edit) editText.setSelection(pendingCaret.coerceIn(0, edit.length))
        }
        updating = false
    }

    /** On focus, an empty field gets the text that needs no input (e.g. the "+998 (" prefix). */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val editText = field.get() ?: return
        if (hasFocus && autocomplete && editText.text.isNullOrEmpty()) {
            setText("")
        }
    }

    private fun notify(result: Mask.Result) {
        valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText.string)
    }
}
