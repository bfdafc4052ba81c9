/*
 * Builds the Epoxy rows for the QR code wallet screen from three inputs: the card state, the bank
 * list and the tickets info. A null input adds no rows of its own. buildModels adds rows from top
 * to bottom: a QR card, a section for the default bank when it applies, fixed spacing, then a
 * coupon header and a horizontal ticket carousel. Every click listener pushes a pair of an event
 * code and a payload into one shared relay. The public on…Clicked methods return streams picked by
 * those same codes, so subscribers must attach before clicks happen to receive them.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.Typed3EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BoundBankIconState
import ru.ralvodex.dallavik.ui.core.items.TitleModelViewModel_
import ru.ralvodex.dallavik.ui.core.tickets.model.CouponHeaderModelViewModel_
import ru.ralvodex.dallavik.ui.core.tickets.model.TicketModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.BoundBankModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.SpacingModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.CardState
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.CodeType
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.ScreenState
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.TicketsInfo
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model.CardQrcode4x4ModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model.CardQrcodeModelViewModel_

/**
 * Each code is the first element of a relay pair, so the codes must stay distinct for each stream
 * to get only its own events.
 */
private const val EVENT_BANK_CLICKED = 1
private const val EVENT_INVALID_QR_CLICKED = 2
private const val EVENT_SHOWCASE_CLICKED = 3
private const val EVENT_PLAY_CLICKED = 4
private const val EVENT_TICKET_CLICKED = 5
private const val EVENT_SHOW_ALL_CLICKED = 6

// Ticket status types that can no longer be applied
private const val USED = 5
/**
 * These values are compared with TicketModel.statusType in createContent, and a status of 5 or 6
 * disables the ticket button.
 */
private const val BURNED = 6

class QrCodeEpoxyController(
  private val carouselPadding: Carousel.Padding
) : Typed3EpoxyController<CardState, List<Bank>, TicketsInfo>() {

  /**
   * The payload type is Any, so each stream's consumer relies on the code matching the payload:
   * Unit for most events and a TicketModel for ticket clicks.
   */
  private val eventsRelay = PublishRelay.create<Pair<Int, Any>>()

  /**
   * Model ids must be unique within one build, which is why each spacing row has its own id.
   */
  override fun buildModels(
    cardState: CardState?,
    banksState: List<Bank>?,
    ticketInfo: TicketsInfo?
  ) {
    cardState?.let { cardState ->
      if (!cardState.qr4x4Enabled) {
        add(CardQrcodeModelViewModel_().apply {
          id("qrcode")
          codeType(cardState.codeType)
          invalidQr(cardState.screenState is ScreenState.Normal)
          invalidBannerText(cardState.screenState.text)
          buttonText(cardState.screenState.buttonText)
          clickListener(View.OnClickListener { eventsRelay.accept(EVENT_INVALID_QR_CLICKED to Unit) })
        })
      } else {
        // This branch runs only with the flag on, so the second check is always true here; for a
        // code type other than a QR code, no card row is added.
        if (cardState.codeType is CodeType.QrCode && cardState.qr4x4Enabled) {
          add(CardQrcode4x4ModelViewModel_().apply {
            id("qrcode_4x4")
            codeType(cardState.codeType)
            qrTitle(cardState.cardTitle)
            qrDescription(cardState.cardDescription)
            invalidQr(cardState.screenState.isInvalidQr)
            invalidBannerText(cardState.screenState.text)
            buttonText(cardState.screenState.buttonText)
            clickListener(View.OnClickListener { eventsRelay.accept(EVENT_INVALID_QR_CLICKED to Unit) })
          })
        }
      }
    }
    // Only the first bank marked as default is shown; with no default bank, or a null list, the
    // whole section is skipped.
    banksState?.find { it.isDefault }?.let { defBank ->
      // Подключить банк доступно только для QR-кодов
      if (cardState?.codeType is CodeType.QrCode) {
        add(SpacingModelViewModel_().apply {
          id("spacing_1")
          spacingRes(R.dimen.dp24)
        })
        add(TitleModelViewModel_().apply {
          id("title")
          // cardState is smart-cast to non-null here because the QR check above can only pass for
          // a non-null state.
          title(cardState.accountTitle)
        })
        add(SpacingModelViewModel_().apply {
          id("spacing_2")
          spacingRes(R.dimen.dp8)
        })
        add(BoundBankModelViewModel_().apply {
          // The bank's own id keys this row, so a different default bank becomes a new model
          // rather than an update.
          id(defBank.id)
          icon(defBank.imageLink)
          name(defBank.name)
          iconUnboundVisible(!defBank.isLinked)
          selected(BoundBankIconState.CHEVRON_NOT_SELECTED)
          clickListener(View.OnClickListener { eventsRelay.accept(EVENT_BANK_CLICKED to Unit) })
        })
        add(SpacingModelViewModel_().apply {
          id("spacing_3")
          spacingRes(R.dimen.dp10)
        })
      }
    }
    // These two spacing rows are added on every build, whatever the inputs.
    add(SpacingModelViewModel_().apply {
      id("spacing_4")
      spacingRes(R.dimen.dp10)
    })
    add(SpacingModelViewModel_().apply {
      id("spacing_5")
      spacingRes(R.dimen.dp10)
    })
    ticketInfo?.let {
      add(CouponHeaderModelViewModel_().apply {
        id("couponBanner")
        visibleTicketsShowAll(it.isShowAllVisible)
        onShowAllListener(View.OnClickListener { eventsRelay.accept(EVENT_SHOW_ALL_CLICKED to Unit) })
      })
      add(CarouselModel_().apply {
        id("models_carousel")
        padding(this@QrCodeEpoxyController.carouselPadding)
        // An empty ticket list still fills the carousel: zero tickets give the single play-games
        // model, and three tickets give three ticket models.
        models(if (it.listTickets.isEmpty()) this@QrCodeEpoxyController.createPlayGameTicket() else this@QrCodeEpoxyController.createContent(it.listTickets))
      })
    }
  }

  /**
   * The main click emits the play event and the extra button emits the showcase event, both with
   * Unit.
   */
  private fun createPlayGameTicket(): List<TicketModelViewModel_> {
    return listOf(
            TicketModelViewModel_().apply {
              id("play_games")
              title(R.string.card_barcode_play_games_title)
              image(R.drawable.ic_game_coupon_placeholder)
              buttonTitleRes(R.string.controller_tickets_play)
              buttonEnabled(true)
              additionalButton(R.string.to_showcase to View.OnClickListener { eventsRelay.accept(EVENT_SHOWCASE_CLICKED to Unit) })
              clickListener(View.OnClickListener { eventsRelay.accept(EVENT_PLAY_CLICKED to Unit) })
            })
  }


  /**
   * Builds one model per ticket and keeps the input order.
   */
  private fun createContent(listTicketModel: List<TicketModel>): List<TicketModelViewModel_> {
    val ticketEpoxyModel = listTicketModel.map {
      val notInteractedTickets = intArrayOf(BURNED, USED)
      val enabled = !notInteractedTickets.contains(it.statusType)
      // The first element is a text resource and the second an image resource, and exactly one is
      // set. For example, status 6 gives the burned text, status 5 gives only the check icon, and
      // status 2 gives the apply text with the button enabled.
      val buttonTitleRes: Pair<Int?, Int?> = when (it.statusType) {
        BURNED -> R.string.item_ticket_burned to null
        USED -> null to R.drawable.ic_check
        else -> R.string.apply_ticket to null
      }

      TicketModelViewModel_().apply {
        id(it.id)
        title(it.name)
        url(it.logoUrl)
        date(it.actualEnd)
        status(it.statusType)
        buttonTitleRes(buttonTitleRes.first)
        buttonImageRes(buttonTitleRes.second)
        buttonEnabled(enabled)
        // The listener captures this ticket, so the ticket-click stream receives the same
        // TicketModel this row was built from.
        clickListener(View.OnClickListener { view -> emitTicketClick(this@QrCodeEpoxyController, it, view) })
      }
    }
    return ticketEpoxyModel
  }

  fun onBankClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BANK_CLICKED)
  fun onInvalidQrClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_INVALID_QR_CLICKED)

  fun onShowAllClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_SHOW_ALL_CLICKED)
  /**
   * This is the only stream with a payload other than Unit, and emitTicketClick is its source.
   */
  fun onTicketClicked(): Observable<TicketModel> = eventsRelay.filterEvents(EVENT_TICKET_CLICKED)
  fun onShowcaseClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_SHOWCASE_CLICKED)
  fun onPlayClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_PLAY_CLICKED)

  companion object {
    // Emits into the given controller's relay, so the event reaches only that instance's
    // subscribers.
    fun emitTicketClick(controller: QrCodeEpoxyController, ticket: TicketModel, view: View?) = controller.eventsRelay.accept(EVENT_TICKET_CLICKED to ticket)
  }
}
