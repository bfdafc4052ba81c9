/*
 * Sends the whole text to the listener after each edit. While locked, nothing is sent, so edits
 * made between lock and unlock go unreported. The first two callbacks do nothing.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.text.Editable

class LockableTextWatcherImpl(private val listener: (String) -> Unit) : LockableTextWatcher {

    private var locked = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!locked) { listener(s.toString()) }
    }

    override fun lock() { locked = true }

    override fun unlock() { locked = false }
}
