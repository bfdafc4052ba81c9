/*
 * Extends the input-mask library's change listener with a lock flag. While locked, onTextChanged
 * skips the parent's handling of the change. beforeTextChanged and afterTextChanged always
 * delegate to the parent, whatever the flag.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.text.Editable
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

class MaskedLockableTextWatcher(
    listener: MaskedTextChangedListener.ValueListener,
    format: String,
    editText: EditText
) : MaskedTextChangedListener(
    format,
    editText,
    listener
), LockableTextWatcher {

    private var locked = false

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        // When locked, the parent never sees this change, so no mask formatting is applied for it.
        if (!locked) { super.onTextChanged(text, cursorPosition, before, count) }
    }

    override fun afterTextChanged(edit: Editable?) {
        super.afterTextChanged(edit)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
    }

    override fun lock() { locked = true }

    override fun unlock() { locked = false }
}
