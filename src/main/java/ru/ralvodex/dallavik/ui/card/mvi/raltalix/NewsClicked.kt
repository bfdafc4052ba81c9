/*
 * Screen action holding the clicked Uri, dispatched to processNewsClicked.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix

import android.net.Uri

data class NewsClicked(
  val uri: Uri,
) : ScreenActions()
