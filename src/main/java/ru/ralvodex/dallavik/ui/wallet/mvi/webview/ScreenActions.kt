/*
 * Events that a web view screen reports: page start and finish with the URL, load and certificate
 * errors, error text, retry and close.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview

sealed class ScreenActions {
    data class PageStarted(val url: String) : ScreenActions()
    data class PageFinished(val url: String) : ScreenActions()
    data class ReceivedError(val isConnected: Boolean): ScreenActions()
    object ReceivedSslError: ScreenActions()
    data class Error(val error: String): ScreenActions()
    object Retry: ScreenActions()
    object CloseClicked: ScreenActions()
}
