package ui.bonustransfer.callbacks

import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog

/**
 * Implements (Int) -> Unit, so an instance can be passed wherever such a callback is expected.
 */
class BonusTransferAmountLambda (val dialog: BonusTransferBottomSheetDialog) : Function1<Int, Unit> {
    override fun invoke(tab: Int) {
        dialog.eventsRelay.accept(2002 to tab)
    }
}
