package app.search

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.search.main.SearchAction

object BarcodeSearchMapper : (LceStateGeneric) -> SearchAction.BarcodeSearchResponse {

    /**
     * Wraps each loading state, unchanged, in a barcode search action.
     */
    override fun invoke(state: LceStateGeneric) = SearchAction.BarcodeSearchResponse(state)
}
