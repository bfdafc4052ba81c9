/*
 * Builds the suggestion list for the address search screen: one suggestion row plus a divider for
 * each AddressSuggestUi. Row taps are published on a private relay and exposed as a debounced
 * Observable of the tapped suggestion.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import android.view.View

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.LineDividerModel_
import ru.ralvodex.dallavik.ui.core.views.AddressSuggestItemViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreen.AddressSuggestUi

class AddressSearchEpoxyController : TypedEpoxyController<List<AddressSuggestUi>>() {

    private val eventRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()

    override fun buildModels(data: List<AddressSuggestUi>) {
        data.forEachIndexed { index, addressSuggest ->
            AddressSuggestItemViewModel_()
                .apply {
                    // Ids come from the list position, so item 0 gives "Address_0" and
                    // "Divider_0". The different prefixes keep the row and divider ids from
                    // colliding.
                    id("Address_$index")
                    city(addressSuggest.city)
                    addressLine1(addressSuggest.addressLine1)
                    visibleCity(addressSuggest.isVisibleCity)
                    clickListener(
                        KeyedClickListener(addressSuggest) {
                            onSuggestClicked(addressSuggest, it)
                        }
                    )
                }
                .addTo(this)

            LineDividerModel_()
                .apply {
                    id("Divider_$index")
                }.addTo(this)
        }
    }

    /**
     * Debounced, so rapid repeated taps do not produce several selections.
     */
    fun addressSuggestSelected(): Observable<AddressSuggestUi> =
        eventRelay.filterDebounced(EVENT_ADDRESS_SUGGEST_SELECTED)

    private fun onSuggestClicked(addressSuggest: AddressSuggestUi, view: View) {
        eventRelay.accept(EVENT_ADDRESS_SUGGEST_SELECTED to addressSuggest)
    }

    companion object {
        /**
         * This id is separate from the controller's ids because this relay is used only here.
         */
        private const val EVENT_ADDRESS_SUGGEST_SELECTED = 1001
    }
}
