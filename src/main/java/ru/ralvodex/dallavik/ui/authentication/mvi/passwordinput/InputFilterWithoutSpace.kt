/*
 * Android input filter that blocks typed or pasted chunks containing a space and leaves every
 * other edit untouched.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

import android.text.InputFilter
import android.text.Spanned

// Rejects any inserted text that contains a space
class InputFilterWithoutSpace : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        var keepOriginal = true
        (source?.slice(start until end))?.let {
            keepOriginal = !it.contains(" ")
        }
        // Null keeps the edit as typed; an empty string discards the whole inserted chunk.
        return if (keepOriginal) null else ""
    }
}
