/*
 * Sends the entered number and its completeness flag to the dialog's event relay as a nested pair,
 * for example (EVENT_DIALOG_NUMBER_CHANGED, ("123", false)).
 */
package ui.bonustransfer.callbacks

import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_NUMBER_CHANGED

class BonusTransferResultLambda (val dialog: BonusTransferBottomSheetDialog) : Function2<String, Boolean, Unit> {
    override fun invoke(number: String, isComplete: Boolean) {
        dialog.eventsRelay.accept(EVENT_DIALOG_NUMBER_CHANGED to (number to isComplete))
    }
}
