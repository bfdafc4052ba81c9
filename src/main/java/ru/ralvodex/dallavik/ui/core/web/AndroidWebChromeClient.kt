/*
 * Passes each page-loading progress value from the WebView to a callback, after the base class has
 * handled it.
 */
package ru.ralvodex.dallavik.ui.core.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class AndroidWebChromeClient(
    private val onProgressChangedAction: (Int) -> Unit
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChangedAction(newProgress)
    }
}
