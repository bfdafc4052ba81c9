/*
 * Supplies a fixed list of three loading placeholder rows with ids placeholder_0 to placeholder_2.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list

import com.airbnb.epoxy.EpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.TicketPlaceholderModelViewModel_

class EpoxyTicketsPlaceholderController : EpoxyController() {

    init {
        // Builds the models once on creation, so the placeholders appear without any caller asking
        // for a build.
        requestModelBuild()
    }

    override fun buildModels() {
        for (i in 0 until 3) {
            TicketPlaceholderModelViewModel_()
                .id("placeholder_$i")
                .addTo(this)
        }
    }
}
