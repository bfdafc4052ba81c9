package ui.bonustransfer.callbacks

import android.support.v4.media.p_2
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog

/**
 * Implements (Int) -> Unit, so an instance can be passed wherever such a callback is expected.
 */
class BonusTransferAmountLambda (val dialog: BonusTransferBottomSheetDialog) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        p_2.d(p1, 2002, dialog.eventsRelay)
    }
}
