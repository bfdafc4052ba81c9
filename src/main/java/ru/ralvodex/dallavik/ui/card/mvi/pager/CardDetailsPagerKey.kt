/*
 * Parcelable navigation key carrying shared card data; createController builds a fresh pager
 * controller, which reads that data back from the key.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.ui.routing.shared.SharedCardData

@Parcelize
class CardDetailsPagerKey(val sharedCardData: SharedCardData) : ScreenKey() {
  override fun createController(): Controller = CardDetailsPagerController()
}
