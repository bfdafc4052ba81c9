/*
 * After each Epoxy model build finishes, this scrolls the preferred sales list back to its first
 * item. The diff result is ignored, and nothing happens while the list has no layout manager.
 */
package preferred

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SalesPreferredControllerBinding
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredController

class ScrollToTopListener(
    private val controller: PreferredController
) : OnModelBuildFinishedListener {

    override fun onModelBuildFinished(result: DiffResult) {
        (controller.viewBinding as SalesPreferredControllerBinding).salesPreferredRecyclerView.layoutManager?.scrollToPosition(0)
    }
}
