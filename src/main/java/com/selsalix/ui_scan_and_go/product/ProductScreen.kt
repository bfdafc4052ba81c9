/*
 * Defines the MVI contract for a product screen. The View exposes user intents as Observable<Unit>
 * streams and receives an immutable ViewState snapshot. A Renderer then draws that state one slice
 * at a time: the cart button, the product by kind, the error and the cart summary.
 */
package com.selsalix.ui_scan_and_go.product

import com.selsalix.ui_scan_and_go.product.models.ProductUM
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import calsalio.ProductBucketItem

interface ProductScreen {
    /**
     * Most fields default to null or false. productBucketState and the three error texts have no
     * default, so every state must supply them.
     */
    data class ViewState(
            val listOfProducts: LceStateGeneric<List<ProductBucketItem>, Throwable>? = null,
            val foundProduct: ProductUM? = null,
            val isProductBucketCreated: Boolean? = null,
            val isError: Boolean? = false,
            val isWeightProductAdded: Boolean? = false,
            val bucketId: Long? = null,
            val shopId: Long? = null,
            val isGoToBucket: Boolean = false,
            val addToCartButtonState: AddToCartButtonState? = null,
            val productBucketState: ProductBucketState,
            val errorTitle: CharSequence,
            val errorDescription: CharSequence,
            val errorButton: CharSequence
    )

    data class ProductBucketState(
            val totalPrice: String,
            val showPlaceholder: Boolean,
    )

    /**
     * Every field is nullable with a null default, so an empty instance is valid. Renderers must
     * treat null as "not set".
     */
    data class AddToCartButtonState(
            val isLoading: Boolean? = null,
            val isIncrementButtonEnabled: Boolean? = null,
            val isDecrementButtonEnabled: Boolean? = null,
            val isIncrementDecrementButtonsVisible: Boolean? = null,
            val buttonTitle: String? = null,
            val buttonSubtitle: String? = null
    )

    interface View : MviView<ViewState> {
        /**
         * Each intent emits Unit and carries no payload; the emission itself is the whole signal.
         */
        fun addProductToBucket() : Observable<Unit>
        fun incrementProductFromBucket() : Observable<Unit>
        fun decrementProductFromBucket() : Observable<Unit>
        fun goToProductBucket() : Observable<Unit>
        fun scanOrGoToBucket() : Observable<Unit>
        fun scanAgain() : Observable<Unit>
        fun onBackPressed() : Observable<Unit>
    }

    interface Renderer {
        fun renderAddToCartButtonState(addToCartButtonState: AddToCartButtonState?)

        fun renderCountProduct(foundProduct: ProductUM?)

        fun renderWeightProduct(foundProduct: ProductUM?)

        fun renderAlcoholProduct(foundProduct: ProductUM?)

        /**
         * The error texts are non-null even when isError is false or null, so visibility depends
         * only on the flag.
         */
        fun renderError(
                isError: Boolean?,
                errorTitle: CharSequence,
                errorDescription: CharSequence,
                errorButton: CharSequence
        )

        fun renderShoppingCartState(productBucketState: ProductBucketState)
    }
}
