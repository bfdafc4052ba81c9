package ui.mvi

import android.view.ViewTreeObserver
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferController

class BonusTransferLayoutListener(
    private val controller: BonusesTransferController
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Does nothing while transferDialog is null, and otherwise runs on every layout pass.
     */
    override fun onGlobalLayout() {
        // update sheet height on each layout of the root view
        controller.transferDialog?.setContentHeight(controller.binding.root.bottom)
    }
}
