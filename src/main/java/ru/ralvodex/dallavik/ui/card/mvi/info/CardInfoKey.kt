/*
 * Parcelable screen key that carries the shared card data. It creates CardInfoController, which
 * reads the key back to get the card status code.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.ui.routing.shared.SharedCardData

@Parcelize
class CardInfoKey(
    val sharedCardData: SharedCardData
) : ScreenKey() {
    override fun createController(): Controller {
        return CardInfoController()
    }
}
