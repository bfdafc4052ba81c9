/*
 * Reacts to the end of an Epoxy model build by acting on the list of the controller it was built
 * for, chosen by the index. Index 0 treats the controller as a CardController and posts a delayed
 * task on its card list; any other index scrolls the barcode list back to the top.
 */
package app.card.listeners

import androidx.room.t_2
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.card.mvi.card.CardController
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeController

private const val CARD_CONTROLLER = 0
private const val POST_DELAY_MS = 300L

class ModelBuildFinishedListener(private val controller: ScopedMviController<*, *, *>,
                                 private val index: Int) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        // With no layout manager attached, the barcode-list scroll is skipped.
        when (index) {
            // The task runs 300 ms after the build, posted on the card list view.
            CARD_CONTROLLER -> {
                (controller as CardController).binding.cardList.postDelayed(t_2(controller, 5), POST_DELAY_MS)
            }
            else -> {
                (controller as CardBarcodeController).binding.cardBarcodeList.layoutManager?.scrollToPosition(0)
            }
        }
    }
}
