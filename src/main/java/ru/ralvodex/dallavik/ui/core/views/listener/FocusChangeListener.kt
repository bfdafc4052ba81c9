/*
 * Installs a focus listener that runs the action with the view as receiver.
 */
package ru.ralvodex.dallavik.ui.core.views.listener

import android.view.View

inline fun <T : View> T.doOnFocusChanged(crossinline action: T.(Boolean) -> Unit) {
    setOnFocusChangeListener { _, hasFocus ->
        action(hasFocus)
    }
}
