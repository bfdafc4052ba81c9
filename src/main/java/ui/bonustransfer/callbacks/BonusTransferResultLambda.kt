package ui.bonustransfer.callbacks

import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog

class BonusTransferResultLambda (val dialog: BonusTransferBottomSheetDialog) : Function2<String, Boolean, Unit> {
    override fun invoke(number: String, isComplete: Boolean) {
        // Wraps both values in one nested pair, so a single relay event under 2001 carries them
        // together.
        dialog.eventsRelay.accept(2001 to (number to isComplete))
    }
}
