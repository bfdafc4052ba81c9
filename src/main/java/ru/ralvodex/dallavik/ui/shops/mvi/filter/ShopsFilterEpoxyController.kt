/*
 * Builds the filter list from a view state: one title row, then one switch per partner, switched
 * on when that partner is in the checked set. Toggling a switch pushes a check or uncheck event
 * carrying that partner into the shared relay. The two intent methods read these events back by
 * event type.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.ui.core.items.SwitchViewModel_
import ru.ralvodex.dallavik.ui.core.items.TitleModel_
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterScreen.ViewState

// Event types sent through the relay when a partner switch is toggled
private const val EVENT_CHECK_PARTNER = 1001
private const val EVENT_UNCHECK_PARTNER = 1002

class ShopsFilterEpoxyController (
    private val eventRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<ViewState>() {

    override fun buildModels(data: ViewState) {
        TitleModel_().apply {
            id("title")
            textString(data.filterPartner)
        }.addTo(this)
        // When partners is null, only the title row is built. Otherwise checkedPartners must be
        // non-null, or the !! below throws.
        data.partners?.forEachIndexed { index, partner ->
            SwitchViewModel_().apply {
                // Row ids are list positions, so the partner at index 2 gets id 2.
                id(index)
                title(partner.name)
                changeListener { isChecked ->
                    if (isChecked) {
                        eventRelay.accept(EVENT_CHECK_PARTNER to partner)
                    } else {
                        eventRelay.accept(EVENT_UNCHECK_PARTNER to partner)
                    }
                }
                // Membership uses the partner's equality, so any partner equal to one in
                // checkedPartners shows as on.
                checked(partner in data.checkedPartners!!)
            }.addTo(this)
        }
    }

    fun checkPartnerIntent(): Observable<Shop.Partner> =
        eventRelay.filterEvents(EVENT_CHECK_PARTNER)

    fun uncheckPartnerIntent(): Observable<Shop.Partner> =
        eventRelay.filterEvents(EVENT_UNCHECK_PARTNER)
}
