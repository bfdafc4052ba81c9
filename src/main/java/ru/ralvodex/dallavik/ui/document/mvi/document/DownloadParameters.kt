/*
 * Action carrying download parameters from the view; processDownloadParameters stores them in
 * state.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

data class DownloadParameters(
    val downloadParameters: DocumentWalletScreen.DownloadParameters
): Action()
