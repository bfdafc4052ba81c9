/*
 * Declares the contract for an MVI product bucket screen. The View turns user actions into RxJava
 * Observables, ViewState holds the whole screen state, and the Renderer draws that state one part
 * at a time.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import calsalio.ProductBucketItem

interface ProductBucketScreen {
    /**
     * Increment and decrement emit a Long. The two back and remove intents emit the chosen
     * product, and the rest emit Unit as a plain signal.
     */
    interface View : MviView<ViewState> {
        fun backToProductScreenFromList(): Observable<ProductBucketState.Product>
        fun removeAllProductsFromCard(): Observable<ProductBucketState.Product>
        fun incrementProductFromBucket(): Observable<Long>
        fun decrementProductFromBucket(): Observable<Long>
        fun goToNextStep(): Observable<Unit>
        fun backToScanner(): Observable<Unit>
        fun showClearDialog(): Observable<Unit>
        fun dismissClearBucketDialog(): Observable<Unit>
        fun closeClearDialog(): Observable<Unit>
        fun clearProductBucket(): Observable<Unit>
        fun scanAgain(): Observable<Unit>
        fun refreshProductBucket(): Observable<Unit>
    }

    /**
     * Most flags here are nullable Booleans, so an implementation must handle null as well as true
     * and false.
     */
    interface Renderer {
        fun renderError(isError: Boolean?, errorTitle: CharSequence, errorDescription: CharSequence, errorButton: CharSequence)
        fun renderEmpty(isEmpty: Boolean?)
        fun renderListOfProducts(productBucketState: ProductBucketState?)
        fun renderLoading(isLoading: Boolean)
        fun renderIsDialogShown(isShowClear: Boolean?)
        fun refreshProductBucket(isRefresh: Boolean?)
    }

    /**
     * Every field has a default except the three error texts, so each construction must supply
     * them.
     */
    data class ViewState(
        val productBucketState: ProductBucketState? = null,
        val list: LceStateGeneric<List<ProductBucketItem>, Throwable>? = null,
        val bucketId: Long? = null,
        val shopId: Long? = null,
        val isEmpty: Boolean? = false,
        val isShowClear: Boolean? = false,
        val isLoading: Boolean = false,
        val isError: Boolean? = false,
        val isRefresh: Boolean? = false,
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButton: CharSequence
    )
}
