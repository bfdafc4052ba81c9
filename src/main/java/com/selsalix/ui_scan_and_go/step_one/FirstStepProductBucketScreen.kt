/*
 * MVI contract for the first bucket step. ViewState holds everything the screen shows. Renderer
 * splits drawing into calls that each take only the fields they need. View emits user intents as
 * Observable streams and receives ViewState through MviView.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import calsalio.ProductBucketItem

interface FirstStepProductBucketScreen {

    /**
     * The three error texts have no defaults, so every ViewState must be built with them. time
     * defaults to 1000 * 60 * 3L = 180000 milliseconds, which is three minutes. Most other flags
     * are nullable and default to false or null.
     */
    data class ViewState(
        val productBucketState: ProductBucketState? = null,
        val listOfProducts: List<ProductBucketItem>? = null,
        val bucketId: Long? = null,
        val shopId: Long? = null,
        val isDifferentShop: Boolean = false,
        val isEnd: Boolean? = false,
        val isEmpty: Boolean? = false,
        val isShowClear: Boolean? = false,
        val isError: Boolean? = false,
        val isLoading: Boolean = false,
        val isRefresh: Boolean? = false,
        val time: Long = 1000 * 60 * 3.toLong(),
        val timeToTransaction: Long? = null,
        val packageState: PackageState? = null,
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButton: CharSequence
    )

    /**
     * Both fields default to null, so PackageState() carries neither a price nor a contain flag.
     */
    data class PackageState(val price: Double? = null, val isContain: Boolean? = null)

    interface Renderer {
        /**
         * Takes the timer length together with the nullable end flag.
         */
        fun renderTimerStart(time: Long, isEnd: Boolean?)
        fun renderProductsState(productBucketState: ProductBucketState?)
        /**
         * Receives the transaction time alongside the different-shop flag, so both are drawn
         * together.
         */
        fun renderDifferentShop(timeToTransaction: Long?, isDifferentShop: Boolean)
        fun renderLoading(isLoading: Boolean)
        fun refreshProductBucket(isRefresh: Boolean?)
        fun renderIsDialogShown(isShowClear: Boolean?)
        /**
         * Gets the error flag and all three texts in one call, so the texts arrive even when
         * isError is false or null.
         */
        fun renderError(
            isError: Boolean?,
            errorTitle: CharSequence,
            errorDescription: CharSequence,
            errorButton: CharSequence
        )
    }



    /**
     * Each method is a stream of intents. Timer resumption and the increment and decrement streams
     * carry a Long, and the two list-return streams carry the affected Product.
     */
    interface View : MviView<ViewState> {
        fun startTimer(): Observable<Unit>
        fun resumeTimer(): Observable<Long>
        fun stopTimerAndGoToProductBucket(): Observable<Unit>

        fun backToProductScreenFromList(): Observable<ProductBucketState.Product>

        fun incrementProductFromBucket(): Observable<Long>
        fun decrementProductFromBucket(): Observable<Long>

        fun goToNextStep(): Observable<Unit>

        fun refreshProductBucket(): Observable<Unit>

        fun differentShopVisibility(): Observable<Boolean>
        fun transactionTime(): Observable<Long>

        fun backToProductScreenBackPressed(): Observable<Unit>

        fun showClearDialog(): Observable<Unit>

        fun clearProductBucket(): Observable<Unit>
        fun closeClearDialog(): Observable<Unit>
        fun dismissClearBucketDialog(): Observable<Unit>

        fun removeAllProductsFromCard(): Observable<ProductBucketState.Product>

        /**
         * The add and remove package intents carry no payload.
         */
        fun addPackage(): Observable<Unit>
        fun removePackage(): Observable<Unit>

        fun scanAgain(): Observable<Unit>
    }

}
