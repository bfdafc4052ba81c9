/*
 * Renders the short showcase preview as loading placeholders, an error card, an empty card, or the
 * item previews followed by a go-to-showcase button. The first argument pairs a loading flag with
 * an error flag, and the third supplies the error and empty texts. Clicks are pushed as event code
 * and payload pairs into a relay that the caller supplies and subscribes to, so this controller
 * keeps no state of its own.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list

import android.view.View
import com.airbnb.epoxy.Typed3EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import java.util.UUID
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.GotoShowcaseButtonModel_
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.ShowcaseEmptyModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.ShowcaseErrorModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.ShowcasePlaceholderModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.ShowcasePreviewItemModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.EVENT_GOTO_SHOWCASE
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.EVENT_SHOWCASE_ITEM_SELECTED
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.EVENT_SHOWCASE_REFRESH
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen

class ShowcaseShortEpoxyController(
    private val eventsRelay: PublishRelay<Pair<Int, Any>>
) : Typed3EpoxyController<Pair<Boolean, Boolean>, List<TicketScreen.ShowcaseShortItem>?, TicketScreen.EmptyErrorItem>() {

    override fun buildModels(
        isLoadingOrError: Pair<Boolean, Boolean>,
        data: List<TicketScreen.ShowcaseShortItem>?,
        emptyErrorItem: TicketScreen.EmptyErrorItem
    ) {

        // The checks run in order, so loading wins: (true, true) shows three placeholders, (false,
        // true) shows the error card, and an error hides any data.
        if (isLoadingOrError.first) {
            (0..2).forEach { position ->
                ShowcasePlaceholderModelViewModel_()
                    .id("placeholder_$position")
                    .addTo(this)
            }
        } else if (isLoadingOrError.second) {
            ShowcaseErrorModelViewModel_()
                .id("showcase_error")
                .title(emptyErrorItem.errorTitle)
                .description(emptyErrorItem.errorDescription)
                .clickListener(View.OnClickListener {
                    // The retry tap on the error card sends EVENT_SHOWCASE_REFRESH with no
                    // payload.
                    eventsRelay.accept(EVENT_SHOWCASE_REFRESH to Unit)
                })
                .addTo(this)
        } else if (data.isNullOrEmpty()) {
            ShowcaseEmptyModelViewModel_()
                .id("showcase_empty")
                .title(emptyErrorItem.emptyTitle)
                .description(emptyErrorItem.emptyDescription)
                .addTo(this)
        } else {
            // data is non-null here because isNullOrEmpty returned false.
            data.forEach { item ->
                val (tagText, tagColor, tagImage) = if (item.isPromotion) {
                    Triple<String?, String?, Int?>(null, item.tagColor, R.drawable.ic_present)
                } else {
                    Triple(item.tagText, item.tagColor, null)
                }

                ShowcasePreviewItemModelViewModel_()
                    .id(item.id ?: UUID.randomUUID().toString())
                    .title(item.name)
                    .tagColor(tagColor)
                    .also {
                        // Only one of tagImage and tagText is set for each item.
                        if (item.isPromotion) {
                            it.tagImage(tagImage)
                        } else {
                            it.tagText(tagText)
                        }
                    }
                    .price(item.price)
                    .dateString(item.endDate)
                    .clickListener(View.OnClickListener {
                        eventsRelay.accept(EVENT_SHOWCASE_ITEM_SELECTED to item)
                    })
                    .addTo(this)
            }

            // The showcase button is added only after a non-empty item list.
            GotoShowcaseButtonModel_()
                .id("goto_showcase")
                .clickListener(View.OnClickListener {
                    eventsRelay.accept(EVENT_GOTO_SHOWCASE to Unit)
                })
                .addTo(this)
        }
    }
}
