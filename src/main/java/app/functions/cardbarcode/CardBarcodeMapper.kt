/*
 * Turns a rendered barcode bitmap into card screen state. The bitmap is wrapped as a barcode and
 * combined with the balance, full number and write-off date and sum of the card given at
 * construction. It also adds texts read by id from the presenter's dynamic resource reader. The
 * result is paired with one more such text, and the enabled flag is passed through unchanged.
 */
package app.functions.cardbarcode

import android.graphics.Bitmap
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodePresenter
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen

class CardBarcodeMapper(
    private val card: Card,
    private val presenter: CardBarcodePresenter,
    private val enabled: Boolean
) : Function<Bitmap, Pair<CardBarcodeScreen.CardState, CharSequence>> {

  /**
   * All four text lookups run again on every call, so each emitted bitmap gets the texts the
   * reader returns at that moment.
   */
  override fun apply(t: Bitmap): Pair<CardBarcodeScreen.CardState, CharSequence> {
    return CardBarcodeScreen.CardState(
        CardBarcodeScreen.Barcode(t),
        card.balance,
        presenter.dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_TITLE),
        presenter.dynamicResourceReader.getTextById(DefaultDynamicTextIds.CARD_BASE_DESCRIPTION),
        card.fullNumber,
        presenter.dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_MY_ACCOUNT),
        enabled,
        card.writeOffDate,
        card.writeOffSum
    ) to presenter.dynamicResourceReader.getTextById(DefaultDynamicTextIds.QR_BASE_CHANGE_KDPAY)
  }
}
