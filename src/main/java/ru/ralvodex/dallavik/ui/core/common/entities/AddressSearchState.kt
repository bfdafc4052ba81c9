/*
 * Holds an address search's query, an optional selected index, the suggested addresses and the
 * message state to show.
 */
package ru.ralvodex.dallavik.ui.core.common.entities

import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog

data class AddressSearchState(
    val query: String,
    val selection: Int?,
    val addresses: List<AddressSuggestDetails>,
    val messageState: SearchBottomSheetDialog.MessageState
) {
    companion object {
        /**
         * Starting state: empty query, no selection, no addresses and an Empty message holding
         * null.
         */
        val EMPTY = AddressSearchState("", null, listOf(), SearchBottomSheetDialog.MessageState.Empty(null))
    }
}
