/*
 * Builds the FAQ list from an InformationScreen.Faq: each FAQ item becomes an expandable card
 * framed by two spacers, and the list ends with a spacer and a nothing-found panel with a support
 * button. Clicks from the cards and the panel are pushed into one PublishRelay as (event id,
 * payload) pairs. The three public observables each pass that relay and one event id to
 * filterEvents, so subscribers receive only their own kind of click.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information.list

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import information.entities.FaqUi
import io.reactivex.Observable
import kotlin.Pair
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ImageTitleDescriptionViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.information.list.model.ExpandableDescriptionModelViewModel_

class InformationEpoxyController :
    TypedEpoxyController<InformationScreen.Faq>() {
    /**
     * Single event bus shared by all click handlers. As a PublishRelay it delivers only to
     * subscribers present at emission, so clicks made before the screen subscribes are dropped.
     * The payload is an item id for card events and Unit for the support button.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    override fun buildModels(
        data: InformationScreen.Faq?
    ) {
        // A null Faq or null item list returns before adding anything, so even the nothing-found
        // panel is not shown; an empty list still shows the panel.
        val faq = data ?: return
        val faqItems = faq.faqItems ?: return
        // Each item adds three models, so two items give six, plus the two trailing models for
        // eight in total.
        faqItems.forEachIndexed { index, item ->
            add(BlankSpaceModelViewModel_().apply {
                id("space_top")
                heightResId(R.dimen.dp8)
            })

            add(ExpandableDescriptionModelViewModel_().apply {
                id(item.id)
                expanded(item.isExpanded)
                header(item.header)
                description(item.description)
                button(item.button)
                // Header and indicator taps only emit the toggle event with the item id; the
                // card's expanded look comes from item.isExpanded on a later build.
                clickListener(KeyedClickListener(item) { descriptionToggleClick(item) })
                buttonOnClickListener { _ ->
                    faqActionClick(item)
                }
            })

            add(BlankSpaceModelViewModel_().apply {
                // The bottom spacer takes the list index as its id.
                id(index)
                heightResId(R.dimen.dp12)
            })
        }
        add(BlankSpaceModelViewModel_().apply {
            id("faq_not_fount_spacing")
            heightResId(R.dimen.dp12)
        })
        add(ImageTitleDescriptionViewModel_().apply {
            id("faq_not_fount_view")
            title(null)
            imageResId(R.drawable.img_nothing_found)
            description(faq.faqNotFoundDescription)
            retryButtonTitle(faq.faqNotFoundButtonTitle)
            // Tapping the panel's button emits the write-to-support event with a Unit payload.
            retryButtonClickListener(android.view.View.OnClickListener { writeToSupportClick() })
            retryButtonVisibility(true)
        })
    }

    private fun descriptionToggleClick(item: FaqUi) {
        eventRelay.accept(EVENT_FAQ_ITEM_DESCRIPTION_TOGGLE to item.id)
    }

    private fun faqActionClick(item: FaqUi) {
        eventRelay.accept(EVENT_FAQ_ITEM_ACTION_CLICKED to item.id)
    }

    private fun writeToSupportClick() {
        eventRelay.accept(EVENT_WRITE_TO_SUPPORT_CLICKED to Unit)
    }

    /**
     * Emits the id of the item whose header or indicator was tapped.
     */
    fun onDescriptionItemToggle(): Observable<Int> {
        return eventRelay.filterEvents(EVENT_FAQ_ITEM_DESCRIPTION_TOGGLE)
    }

    fun onFaqActionClicked(): Observable<Int> {
        return eventRelay.filterEvents(EVENT_FAQ_ITEM_ACTION_CLICKED)
    }

    fun onWriteToSupportButtonClicked(): Observable<Unit> {
        return eventRelay.filterEvents(EVENT_WRITE_TO_SUPPORT_CLICKED)
    }
}
