package ru.ralvodex.dallavik.ui.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for the focused view of this activity, if any.
 */
fun Activity.hideKeyboard() {
    val focused = currentFocus ?: window?.decorView ?: return
    focused.hideKeyboard()
}

/**
 * Hides the keyboard through the window token of the activity's content view, for screens whose
 * focused view is in a dialog or already gone.
 */
fun Activity.hideKeyboardAlternative() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val token = findViewById<View>(android.R.id.content)?.windowToken ?: currentFocus?.windowToken ?: return
    inputMethodManager.hideSoftInputFromWindow(token, 0)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focuses this view and opens the keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
