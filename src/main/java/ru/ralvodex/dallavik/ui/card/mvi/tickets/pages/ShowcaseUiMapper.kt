package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.utils.createNotification
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate
import tickets.entities.ShowcaseUi

/**
 * The coupon as the showcase and the coupon pages show it. A coupon with no end date is shown as
 * ending today; a price of exactly 0 gets the free label. Without a card the balance counts as 0,
 * so a paid coupon reads as not affordable.
 */
fun Showcase.toShowcaseUi(card: Card?, resourceReader: ResourceReader): ShowcaseUi {
    val actualEndDate = actualEnd?.toLocalDate() ?: LocalDate.now()
    val buttonTitle = if (price == 0) {
        resourceReader.getString(R.string.showcase_buy_button_free)
    } else {
        resourceReader.getString(R.string.showcase_buy_button_title, price)
    }
    return ShowcaseUi(
        id = id,
        emissionId = emissionId,
        validity = resourceReader.getString(
            R.string.item_ticket_until_date,
            actualEndDate.formatAsSimpleDate().toString()
        ),
        discount = promotionText?.blankToNull(),
        imageUrl = image,
        actualDate = actualEndDate,
        title = title.orEmpty(),
        description = description,
        buttonTitle = buttonTitle,
        couponType = couponType,
        notifyAction = notifyAction,
        notification = createNotification(
            balance = card?.personalBalance ?: "0",
            resourceReader = resourceReader
        ),
        partnerName = marketName?.blankToNull()
    )
}

/**
 * The coupon as the short showcase row shows it. A coupon with no end date is shown as ending
 * today; a label colour gets a leading '#' only when it lacks one.
 */
fun Showcase.toShowcaseShortItem(resourceReader: ResourceReader): TicketScreen.ShowcaseShortItem {
    val actualEndDate = actualEnd?.toLocalDate() ?: LocalDate.now()
    return TicketScreen.ShowcaseShortItem(
        id = id,
        name = title.orEmpty(),
        price = price,
        endDate = resourceReader.getString(
            R.string.item_ticket_until_date,
            actualEndDate.formatAsSimpleDate().toString()
        ),
        tagColor = labelColor?.let { if (it.startsWith('#')) it else "#$it" },
        tagText = bonusText,
        isPromotion = couponType == resourceReader.getString(R.string.promotion),
        notifyAction = notifyAction
    )
}
