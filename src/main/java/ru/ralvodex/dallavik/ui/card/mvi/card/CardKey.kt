/*
 * Parcelable screen key whose createController returns a new CardController for the card screen.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class CardKey : ScreenKey() {
    override fun createController(): Controller = CardController()
}
