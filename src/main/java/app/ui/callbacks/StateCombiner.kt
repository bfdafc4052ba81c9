/*
 * Combines three upstream values into one screen state, chosen by kind. Kind 0 builds a ShowcaseUi
 * from a showcase item, the showcase list and the card. Any other kind builds a QR CardState
 * paired with a change-card text. The presenter supplies resource readers for both branches, and
 * each branch casts it to the presenter type its branch needs.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import io.reactivex.functions.Function3
import org.threeten.bp.LocalDate
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.card.mvi.utils.createNotification
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen
import tickets.entities.ShowcaseUi

class StateCombiner(
    private val presenter: BaseDispatchingMviPresenter,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun apply(first: Any, second: Any, third: Any): Any? {
        return when (kind) {
            0 -> {
                // This cast smart-casts the presenter so that resourceReader can be used below. A
                // non-TicketPresenter throws here before any input is read.
                presenter as TicketPresenter
                val showcaseItem = first as TicketScreen.ShowcaseShortItem
                val tickets = second as List<Showcase>
                val card = third as Card

                // The first call throws NoSuchElementException when no showcase in the list has
                // the item's id, so the list must already contain the selected item.
                val sc = tickets.first { it.id == showcaseItem.id }
                // A missing end date falls back to today. Both the "until" label and the actualEnd
                // field then show the current date.
                val actualEnd = sc.actualEnd?.toLocalDate() ?: LocalDate.now()

                // A price of exactly 0 selects the free label. Any other price, for example 150,
                // is passed as the format argument of the buy-button title.
                val buttonTitle = if (sc.price == 0) {
                    presenter.resourceReader.getString(R.string.showcase_buy_button_free)
                } else {
                    presenter.resourceReader.getString(R.string.showcase_buy_button_title, sc.price)
                }

                // Arguments are positional, so the order must match the ShowcaseUi constructor. A
                // null title becomes an empty string, and the notification is built from the item
                // and the card's personal balance.
                ShowcaseUi(
                    sc.id,
                    sc.emissionId,
                    presenter.resourceReader.getString(
                        R.string.item_ticket_until_date, actualEnd.formatAsSimpleDate().toString()),
                    sc.promotionText?.blankToNull(),
                    sc.image,
                    actualEnd,
                    sc.title.orEmpty(),
                    sc.description,
                    buttonTitle,
                    sc.couponType,
                    sc.notifyAction,
                    createNotification(showcaseItem, card.personalBalance, presenter.resourceReader),
                    sc.marketName?.blankToNull()
                )
            }
            else -> {
                presenter as QrCodePresenter
                // The Triple only names the three casts, so the combined sources must emit in this
                // order: bitmap, card number, 4x4 flag.
                val (qrCode, cardNumber, qr4X4) = Triple(
                    first as Bitmap, second as String, third as Boolean)

                val code = QrCodeScreen.CodeType.QrCode(qrCode)

                // The result is a Pair. The first element is the card state, whose title,
                // description, button and account texts come from dynamic text ids; the second is
                // the change-card text.
                QrCodeScreen.CardState(
                    code,
                    presenter.dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_TITLE),
                    presenter.dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_DESCRIPTION),
                    cardNumber,
                    qr4X4,
                    QrCodeScreen.ScreenState.Normal(presenter.dynamicResourceReader.getTextById(
                        DefaultDynamicTextIds.QR_BASE_BUTTON)),
                    presenter.dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_MY_ACCOUNT)
                ) to presenter.dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.QR_BASE_CHANGE_CARD)
            }
        }
    }
}
