/*
 * A TextWatcher that can be switched off with lock and on again with unlock.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.text.TextWatcher

interface LockableTextWatcher : TextWatcher {
    fun lock()
    fun unlock()
}
