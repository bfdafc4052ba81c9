/*
 * A parcelable screen key holding the shared card data; it creates a CardDetailsController, whose
 * screen bindings read this data back.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.ui.routing.shared.SharedCardData

@Parcelize
class CardDetailsKey(val sharedCardData: SharedCardData) : ScreenKey() {

    override fun createController(): Controller = CardDetailsController()

}
