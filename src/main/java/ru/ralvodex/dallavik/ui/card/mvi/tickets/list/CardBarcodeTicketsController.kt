/*
 * Builds the ticket cards for a card barcode screen from a nullable ticket list and exposes user
 * taps as Rx streams. Every click listener pushes an event code paired with a payload into one
 * relay, and each public stream is taken from that relay by its code through filterEvents. A null
 * list builds nothing, an empty list builds a single play-games card, and any other list builds
 * one card per ticket.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.core.tickets.model.TicketModelViewModel_

class CardBarcodeTicketsController : TypedEpoxyController<List<TicketModel>?>() {

    /**
     * A PublishRelay never terminates and delivers only to current subscribers, so taps made
     * before anyone subscribes are dropped.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    fun onTicketClick(): Observable<TicketModel> =
        eventRelay.filterEvents(EVENT_CLICK)

    fun onPlayGames(): Observable<Unit> =
        eventRelay.filterEvents(EVENT_PLAY_GAMES_CLICK)

    fun onGoToShowcase(): Observable<Unit> =
        eventRelay.filterEvents(EVENT_ADDITIONAL_BUTTON_CLICK)

    override fun buildModels(data: List<TicketModel>?) {
        // Null and empty differ: null shows no cards at all, while empty shows the play-games
        // card.
        if (data == null) {
            return
        }
        if (data.isEmpty()) {
            TicketModelViewModel_()
                .id("play_games")
                .title(R.string.card_barcode_play_games_title)
                .image(R.drawable.ic_game_coupon_placeholder)
                .buttonTitleRes(R.string.controller_tickets_play)
                .buttonEnabled(true)
                .additionalButton(R.string.to_showcase to View.OnClickListener {
                    eventRelay.accept(EVENT_ADDITIONAL_BUTTON_CLICK to Unit)
                })
                .clickListener(View.OnClickListener {
                    eventRelay.accept(EVENT_PLAY_GAMES_CLICK to Unit)
                })
                .addTo(this)
        } else {
            data.forEach { item ->
                // Tickets with status 5 or 6 can no longer be applied
                val isButtonEnabled = item.statusType !in intArrayOf(6, 5)
                // For example, status 5 gives a check icon with no text on a disabled button, 6
                // gives the burned label on a disabled button, and 2 gives the apply label on an
                // enabled button.
                val (buttonTitleRes, buttonImageRes) = when (item.statusType) {
                    5 -> null to R.drawable.ic_check
                    6 -> R.string.item_ticket_burned to null
                    else -> R.string.apply_ticket to null
                }

                TicketModelViewModel_()
                    .id(item.id)
                    .title(item.name)
                    .url(item.logoUrl)
                    .date(item.actualEnd)
                    .status(item.statusType)
                    .buttonTitleRes(buttonTitleRes)
                    .buttonImageRes(buttonImageRes)
                    .buttonEnabled(isButtonEnabled)
                    .clickListener(View.OnClickListener {
                        // The ticket itself is the payload that onTicketClick emits.
                        eventRelay.accept(EVENT_CLICK to item)
                    })
                    .addTo(this)
            }
        }
    }

    companion object {
        /**
         * These codes must stay distinct, since all three streams read from the same eventRelay.
         */
        const val EVENT_CLICK = 1
        const val EVENT_PLAY_GAMES_CLICK = 2
        const val EVENT_ADDITIONAL_BUTTON_CLICK = 3
    }
}
