package ui.bonustransfer.callbacks

import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog

class BonusTransferResultLambda (val dialog: BonusTransferBottomSheetDialog) : Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        // Wraps both values in one nested pair, so a single relay event under 2001 carries them
        // together.
        dialog.eventsRelay.accept(2001 to (p1 to p2))
    }
}
