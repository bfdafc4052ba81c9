/*
 * Merges a paged stream of showcase offers with the user's card state into display items. apply
 * maps each Showcase in the PagingData to a ShowcaseUi, reads texts through the presenter's
 * resourceReader, and takes the personal balance from the card content for each item's
 * notification.
 */
package app.showcase

import androidx.paging.PagingData
import androidx.paging.map
import io.reactivex.functions.BiFunction
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcasePresenter
import ru.ralvodex.dallavik.ui.card.mvi.utils.createNotification
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate
import tickets.entities.ShowcaseUi

class ShowcaseDataCombiner(val presenter: ShowcasePresenter) :
    BiFunction<PagingData<Showcase>, LceStateGeneric<Card, Throwable>, PagingData<ShowcaseUi>> {
    override fun apply(
        t1: PagingData<Showcase>,
        t2: LceStateGeneric<Card, Throwable>
    ): PagingData<ShowcaseUi> {
        return t1.map {
            // A missing end date falls back to today, so both actualValidity and actualEnd show
            // the current date.
            val actualEndDate = it.actualEnd?.toLocalDate() ?: LocalDate.now()

            // Only a price of exactly 0 uses the free label, and any other price, negative
            // included, is formatted into the buy title.
            val buttonText = if (it.price == 0) {
                presenter.resourceReader.getString(R.string.showcase_buy_button_free)
            } else {
                presenter.resourceReader.getString(R.string.showcase_buy_button_title, it.price)
            }

            // The balance is read with a plain let, so a card state without content, or a card
            // without a balance, reaches createNotification as "0". A null title becomes an empty
            // string.
            ShowcaseUi(
                id = it.id,
                emissionId = it.emissionId,
                actualValidity = presenter.resourceReader.getString(
                    R.string.item_ticket_until_date,
                    actualEndDate.formatAsSimpleDate().toString()
                ),
                promotionText = it.promotionText?.run { blankToNull() },
                imageUrl = it.image,
                actualEnd = actualEndDate,
                title = it.title ?: "",
                description = it.description,
                buttonText = buttonText,
                couponType = it.couponType,
                notifyAction = it.notifyAction,
                notification = t2.content?.personalBalance.let { balance ->
                    it.createNotification(
                        personalBalance = balance ?: "0",
                        reader = presenter.resourceReader
                    )
                },
                marketName = it.marketName?.blankToNull()
            )
        }
    }
}
