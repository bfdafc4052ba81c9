/*
 * Wraps each selected tab index in a pair tagged EVENT_DIALOG_NUMBER_TAB_CHANGED and pushes it
 * into the dialog's event relay.
 */
package ui.bonustransfer.callbacks

import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.EVENT_DIALOG_NUMBER_TAB_CHANGED

class BonusTransferAmountLambda (val dialog: BonusTransferBottomSheetDialog) : Function1<Int, Unit> {
    override fun invoke(tab: Int) {
        dialog.eventsRelay.accept(EVENT_DIALOG_NUMBER_TAB_CHANGED to tab)
    }
}
