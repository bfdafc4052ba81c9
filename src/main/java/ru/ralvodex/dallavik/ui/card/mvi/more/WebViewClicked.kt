/*
 * Screen action carrying the Uri the user clicked inside the web view.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

import android.net.Uri

data class WebViewClicked(val uri: Uri) : ScreenAction()
