/*
 * Turns every text change into one callback that gets the full current text, and ignores the
 * before and after hooks.
 */
package ru.ralvodex.dallavik.ui.core.views.textwatcher

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(
    val onTextChanged: (String) -> Unit
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is passed on as an empty string, so the callback never gets null.
        val text = s?.toString().orEmpty()
        onTextChanged(text)
    }
}
