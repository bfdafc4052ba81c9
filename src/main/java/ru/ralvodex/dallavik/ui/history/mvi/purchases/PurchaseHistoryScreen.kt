/*
 * Defines the contract for a purchase-history screen in an MVI setup. View extends MviView over
 * ViewState and exposes each user intent as an RxJava Observable<Unit>. ViewState holds the paged
 * list, its status flags, an LCE state and the display texts. Renderer splits drawing into two
 * calls: one for the list and its status, one for the error and empty texts.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import androidx.paging.PagingData
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData

const val PURCHASE_HISTORY_SCOPE = "PurchaseHistoryScreenScope"

interface PurchaseHistoryScreen {

    /**
     * Every intent stream emits Unit, so it signals only that the event happened and carries no
     * data.
     */
    interface View : MviView<ViewState> {
        fun refreshPurchaseHistoryIntent(): Observable<Unit>

        fun gotoProfileIntent(): Observable<Unit>

        fun gotoDetailsIntent(): Observable<Unit>

        fun emptyButtonClicked(): Observable<Unit>

        fun errorButtonClicked(): Observable<Unit>
    }

    /**
     * filter is the only field with a default, so every other value must be supplied on
     * construction; the list is nullable here, unlike in UpdatePurchaseHistory.
     */
    data class ViewState(
        val filter: String = "",
        val purchaseHistoryList: PagingData<PurchaseDivKitData>?,
        val listEmpty: Boolean,
        val listLoading: Boolean,
        val listError: Boolean,
        val lceState: LceStateGeneric<Unit, String>,
        val isProfileFilled: Boolean,
        val buttonText: CharSequence,
        val serviceText: CharSequence,
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButton: CharSequence,
        val emptyTitle: CharSequence,
        val emptyDescription: CharSequence,
        val emptyButton: CharSequence
    )

    /**
     * renderPurchaseHistoryList takes the ViewState fields from purchaseHistoryList through
     * serviceText in the same order, and renderTexts takes the remaining six texts; filter goes to
     * neither.
     */
    interface Renderer {
        fun renderPurchaseHistoryList(
            purchaseHistoryList: PagingData<PurchaseDivKitData>?,
            listEmpty: Boolean,
            listLoading: Boolean,
            listError: Boolean,
            lceState: LceStateGeneric<Unit, String>,
            isProfileFilled: Boolean,
            buttonText: CharSequence,
            serviceText: CharSequence
        )

        fun renderTexts(
            errorTitle: CharSequence,
            errorDescription: CharSequence,
            errorButton: CharSequence,
            emptyTitle: CharSequence,
            emptyDescription: CharSequence,
            emptyButton: CharSequence
        )
    }
}
