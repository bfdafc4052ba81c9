/*
 * Forwards each bonus input string to the dialog's event relay as a pair tagged
 * EVENT_DIALOG_BONUS_INPUT, where the dialog handles it as an event.
 */
package ui.bonustransfer.callbacks

import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_BONUS_INPUT

class BonusTransferMessageLambda (val dialog: BonusTransferBottomSheetDialog) : Function1<String, Unit> {
    override fun invoke(bonuses: String) {
        dialog.eventsRelay.accept(EVENT_DIALOG_BONUS_INPUT to bonuses)
    }
}
