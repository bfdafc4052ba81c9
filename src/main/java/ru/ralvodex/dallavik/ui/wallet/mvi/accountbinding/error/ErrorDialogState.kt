/*
 * Immutable state of an error dialog: visibility, texts and an optional bank url-to-name pair,
 * with EMPTY as the hidden default.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error

data class ErrorDialogState(
        val isVisible: Boolean,
        val title: String,
        val description: String,
        val bankUrlToName: Pair<String, String>?) {

    companion object {
        val EMPTY = ErrorDialogState(isVisible = false, title = "", description = "", bankUrlToName = null)
    }
}
