/*
 * Turns each checked-state change of a compound button into an event pair on the card controller's
 * relay, tagged with a fixed event code.
 */
package app.card.listeners

import android.widget.CompoundButton
import ru.ralvodex.dallavik.ui.card.mvi.card.CardController

private const val EVENT_CARD_CHECK = 572540

class CardCheckedListener(private val cardController: CardController) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        cardController.eventsRelay.accept(EVENT_CARD_CHECK to isChecked)
    }

}
