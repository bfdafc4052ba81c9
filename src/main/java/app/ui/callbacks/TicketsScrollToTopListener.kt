/*
 * After every Epoxy model build, scrolls the tickets list back to position 0. The diff result is
 * ignored, and the safe call skips the scroll while the list has no layout manager.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketController

class TicketsScrollToTopListener(private val controller: TicketController) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        val layoutManager: RecyclerView.LayoutManager? = controller.binding.ticketsList.layoutManager
        layoutManager?.scrollToPosition(0)
    }
}
