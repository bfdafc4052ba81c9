/*
 * Builds the card barcode screen's Epoxy list from a ListState and turns clicks in that list into
 * typed streams. buildModels adds models in a fixed order, and createContent or
 * createPlayGameTicket supply the coupon carousel's items. Every click listener pushes an (id,
 * payload) pair into one shared relay, and each on*Clicked() method passes its own id to
 * filterEvents on that relay. A PublishRelay only delivers to current subscribers, so clicks made
 * before a subscription are not replayed.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model.CardBalanceModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model.CardBarcodeModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model.CardBarcodeTextModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model.CardBarcodeWarningModelViewModel_
import ru.ralvodex.dallavik.ui.core.banner.BannerKdPayModelViewModel_
import ru.ralvodex.dallavik.ui.core.banner.BannerKdPayShimmerModelViewModel_
import ru.ralvodex.dallavik.ui.core.tickets.model.CouponHeaderModelViewModel_
import ru.ralvodex.dallavik.ui.core.tickets.model.TicketModelViewModel_

/**
 * carouselPadding is only applied to the coupon carousel; the other rows size themselves through
 * their views' autoLayout.
 */
class CardBarcodeEpoxyController(
    private val carouselPadding: Carousel.Padding,
) : TypedEpoxyController<CardBarcodeScreen.ListState>() {

    // Click events keyed by an event id; see the on*Clicked() streams below
    private val eventsRelay = PublishRelay.create<Pair<Int, Any>>()

    /**
     * Models appear in the order they are added: barcode, limit text, balance, then the banner or
     * its shimmer, then the warning, then the coupons. A null cardState drops the first three.
     */
    override fun buildModels(listState: CardBarcodeScreen.ListState) {

        // Epoxy diffs models by these string ids, so renaming one makes Epoxy treat the row as a
        // new model on the next build.
        listState.cardState?.also { cardState ->
            CardBarcodeModelViewModel_()
                .id("bardcode")
                .isVip(cardState.vip)
                .title(cardState.cardTitle)
                .description(cardState.cardDescription)
                .barcode(cardState.barcode)
                .cardNumber(cardState.cardNumber)
                .addTo(this)

            // limitText comes from listState, not cardState, yet is shown only when a card exists.
            CardBarcodeTextModelViewModel_()
                .id("bardcodeText")
                .text(listState.limitText)
                .addTo(this)
        }

        // A separate block from the one above, so the balance row lands after the limit text in
        // the add order.
        listState.cardState?.also { cardState ->
            CardBalanceModelViewModel_()
                .id("balance")
                .balance(cardState.balance)
                .titleText(listState.balanceText)
                .addTo(this)
        }

        // While loading, the shimmer replaces the banner whatever banner currently holds.
        if (listState.bannerUi.isLoading) {
            BannerKdPayShimmerModelViewModel_()
                .id("banner_kd_pay_shimmer")
                .addTo(this)
        } else {
            // When not loading and banner is null, no banner row is added. The id includes
            // banner.id, so a different banner is diffed as a new row. Its click emits id 5, which
            // reaches onWalletBannerClicked.
            listState.bannerUi.banner
                ?.also { banner ->
                    BannerKdPayModelViewModel_()
                        .id("banner_${banner.id}")
                         .title(banner.title)
                         .text(banner.text)
                         .footer(banner.footer)
                         .bannerClickListener(View.OnClickListener { eventsRelay.accept(5 to Unit) })
                         .backgroundImage(banner.imageBanner?.background)
                         .rightImage(banner.imageBanner?.rightImage)
                         .style(banner.style)
                         .actionIsExist(banner.bannerLink?.linkType.isNotNull())
                         .addTo(this@CardBarcodeEpoxyController)
                }
        }

        // A null warningInfo adds no warning row.
        listState.warningInfo?.also { warningInfo ->
            // Every text is required; the view skips the highlight and bold of an empty one.
            CardBarcodeWarningModelViewModel_()
                .id("warning")
                .highlightedText(warningInfo.highlightedText)
                .boldText(warningInfo.boldText)
                .text(warningInfo.warningText)
                .addTo(this)

        }

        // The active coupons follow, under their header; with none, the play-games card takes
        // their place.
        listState.ticketsInfo?.also { ticketsInfo ->
            CouponHeaderModelViewModel_()
                .id("tickets_header")
                .title(ticketsInfo.title)
                .showAll(ticketsInfo.showAllButton)
                .visibleTicketsShowAll(ticketsInfo.isShowAllVisible)
                .onShowAllListener(View.OnClickListener { eventsRelay.accept(4 to Unit) })
                .addTo(this)

            // A null or empty listTickets yields a one-item carousel holding the play-games card,
            // so the header is never followed by an empty carousel.
            CarouselModel_()
                .id("tickets_carousel")
                .padding(carouselPadding)
                .models(
                    if (ticketsInfo.listTickets.isNullOrEmpty()) createPlayGameTicket()
                    else createContent(ticketsInfo.listTickets)
                )
                .addTo(this)
        }
    }

    /**
     * Each ticket becomes a model keyed by ticket.id. Its button is disabled only for statusType 5
     * or 6. For example, statusType 2 gives an enabled button titled apply_ticket.
     */
    private fun createContent(listTickets: List<TicketModel>) =
        listTickets.map { ticket ->
            val isEnabled = !intArrayOf(6, 5)
                .contains(ticket.statusType)

            // Exactly one of title and imgId is non-null. Status 5 shows the ic_check image with
            // no title, and status 6 shows the item_ticket_burned text.
            val (title, imgId) = when (ticket.statusType) {
                5 -> null to R.drawable.ic_check
                6 -> R.string.item_ticket_burned to null
                else -> R.string.apply_ticket to null
            }

            // The click sends the ticket itself as payload with id 3, so onTicketClicked emits the
            // tapped TicketModel.
            TicketModelViewModel_()
                .id(ticket.id)
                .title(ticket.name)
                .url(ticket.logoUrl)
                .date(ticket.actualEnd)
                .status(ticket.statusType)
                .buttonTitleRes(title)
                .buttonImageRes(imgId)
                .buttonEnabled(isEnabled)
                .clickListener(View.OnClickListener { eventsRelay.accept(3 to ticket) })
        }


    /**
     * The extra to_showcase button emits id 1, which reaches onShowcaseClicked. A click on the
     * card emits id 2, which reaches onPlayClicked.
     */
    private fun createPlayGameTicket() =
        listOf(
            TicketModelViewModel_()
                .id("play_games")
                .title(R.string.card_barcode_play_games_title)
                .image(R.drawable.ic_game_coupon_placeholder)
                .buttonTitleRes(R.string.controller_tickets_play)
                .buttonEnabled(true)
                .additionalButton(R.string.to_showcase to View.OnClickListener { eventsRelay.accept(1 to Unit) })
                .clickListener(View.OnClickListener { eventsRelay.accept(2 to Unit) })
        )

    /**
     * The event ids are 1 showcase, 2 play, 3 ticket, 4 show all and 5 banner. Each stream sees
     * only events pushed with its id.
     */
    fun onTicketClicked(): Observable<TicketModel> =
        eventsRelay.filterEvents(3)

    /**
     * Fed only by the play-games card's extra button.
     */
    fun onShowcaseClicked(): Observable<Unit> =
        eventsRelay.filterEvents(1)

    fun onPlayClicked(): Observable<Unit> =
        eventsRelay.filterEvents(2)

    /**
     * Fed by the coupon header's show-all listener.
     */
    fun onShowAllClicked(): Observable<Unit> =
        eventsRelay.filterEvents(4)

    fun onWalletBannerClicked(): Observable<Unit> =
        eventsRelay.filterEvents(5)
}
