/*
 * Declares the contract for a product card screen built on the MVI pattern. ViewState is one
 * immutable snapshot made of smaller nested state classes. View extends MviView typed with that
 * ViewState and exposes each user action as an RxJava Observable stream. Renderer has one method
 * per visual part, and each method takes the matching ViewState field. The only exception is
 * renderProductImages, which takes both productImages and shouldBlurImages together.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.products.PromotionTag
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.PriceColors
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState

interface ProductCardScreen {

    /**
     * Nullable fields here (productRating, countOrWeightState, averageWeightLabelText,
     * snackbarErrorState, productCompositionText, shareLinkState) are matched by nullable Renderer
     * parameters, so null is a value renderers must handle. productItem is the only field with no
     * Renderer counterpart.
     */
    data class ViewState(
        val productItem: ProductItem,
        val isLoading: Boolean,
        val productImages: List<String>,
        val isPriceDescriptionVisible: Boolean,
        val productTitle: String,
        val productRating: String?,
        val specificationsState: SpecificationsState,
        val productChipsState: ProductChipsState,
        val countOrWeightState: CountOrWeightState?,
        val productPriceWithDiscount: PriceWithDiscountState,
        val dividersState: DividersState,
        val errorState: ErrorState,
        val addToCartButtonState: AddToCartButtonState,
        val averageWeightLabelText: String?,
        val imageFocusedIndex: Int,
        val deliveryRestrictionDialogState: DeliveryRestrictionDialogState,
        val snackbarErrorState: SingleEvent<String>?,
        val isProductFavorite: Boolean,
        val productCompositionText: String?,
        val recommendedProducts: List<RecommendedProductItem>,
        val shouldBlurImages: Boolean,
        val ageRestrictionDialogState: AlcoholAgeRestrictionDialogState,
        val productUnavailableState: ProductUnavailableState,
        val shareLinkState: SingleEvent<String>?,
        val returnBackTitle: String
    )

    /**
     * The three flags are independent, so any combination of visible and hidden dividers can be
     * expressed.
     */
    data class DividersState(
        val isFistDividerVisible: Boolean,
        val isSecondDividerVisible: Boolean,
        val isThirdDividerVisible: Boolean
    )


    /**
     * isVisible is held apart from the list, so the specifications can be hidden even when the
     * list is non-empty.
     */
    data class SpecificationsState(
        val isVisible: Boolean,
        val productSpecificationsList: List<Pair<String, String>>
    )

    /**
     * The whole object is nullable in ViewState, so null is a distinct case from a present state
     * with isVisible set to false.
     */
    data class CountOrWeightState(
        val isEnabled: Boolean,
        val isVisible: Boolean,
        val title: String,
        val switched: Boolean
    )

    /**
     * price and priceColor may be null, while discount is always a non-null string.
     * isFullPriceVisible is a separate flag from both.
     */
    data class PriceWithDiscountState(
        val price: String?,
        val discount: String,
        val isFullPriceVisible: Boolean,
        val priceColor: PriceColors?
    )

    /**
     * message is nullable and is not tied to isError by the type, so either combination can occur.
     */
    data class ErrorState(
        val isError: Boolean,
        val message: String?
    )

    /**
     * isLoading here is separate from the screen-wide ViewState.isLoading and applies only to the
     * add-to-cart button.
     */
    data class AddToCartButtonState(
        val isLoading: Boolean,
        val isIncrementButtonEnabled: Boolean,
        val isDecrementButtonEnabled: Boolean,
        val isIncrementDecrementButtonsVisible: Boolean,
        val buttonTitle: String,
        val buttonSubtitle: String?
    )

    /**
     * Chips follow the same shape as SpecificationsState: a visibility flag alongside a list of
     * string pairs.
     */
    data class ProductChipsState(
        val isVisible: Boolean,
        val chips: List<Pair<String, String>>
    )

    data class ProductUnavailableState(
        val isVisible: Boolean,
        val title: String,
        val description: String
    ) {
        companion object {
            /**
             * EMPTY is a shared hidden instance. Because this is a data class, equality with it is
             * by value rather than by reference.
             */
            val EMPTY = ProductUnavailableState(
                isVisible = false,
                title = "",
                description = ""
            )
        }
    }

    /**
     * Holds a full ProductItem alongside the display strings. This makes the ProductItem type of
     * onRecommendedProductClicked available directly from a list entry.
     */
    data class RecommendedProductItem(
        val id: Int,
        val image: String?,
        val productItem: ProductItem,
        val name: String,
        val price: String,
        val priceWithoutDiscount: String?,
        val hasDiscount: Boolean,
        val unit: String,
        val promotionTag: PromotionTag?,
        val isAlcohol: Boolean,
        val isFavorite: Boolean
    )

    /**
     * Every method returns a cold or hot Observable chosen by the implementing class. Most carry
     * Unit because only the fact of the action matters, not a payload.
     */
    interface View : MviView<ViewState> {
        fun onRecommendedProductClicked(): Observable<ProductItem>
        fun onProductQuantityIncremented(): Observable<Unit>
        fun onProductQuantityDecremented(): Observable<Unit>
        fun onProductQuantityAndWeightChanged(): Observable<Boolean>
        fun onAddToCardButtonClicked(): Observable<Unit>
        fun onChangeDeliveryDialogPositiveButton(): Observable<Unit>
        fun onChangeDeliveryDialogNegativeButton(): Observable<Unit>
        /**
         * Emits an Int of the same type as ViewState.imageFocusedIndex and renderImageFocused.
         */
        fun onImageFocused(): Observable<Int>
        fun onFavoriteButton(): Observable<Unit>
        fun onShareButton(): Observable<Unit>
        fun onUpButtonPressed(): Observable<Unit>
        fun onReload(): Observable<Unit>
        fun onAgeRestrictionDialogPositiveButtonClicked(): Observable<Unit>
        fun onAgeRestrictionDialogNegativeButtonClicked(): Observable<Unit>
        fun onAgeRestrictionDialogDismissed(): Observable<Unit>
    }

    /**
     * Each method receives only its own slice of state, so a renderer can update one widget
     * without reading the whole ViewState.
     */
    interface Renderer {
        /**
         * Takes the blur flag together with the image list, so both values reach the renderer in
         * the same call.
         */
        fun renderProductImages(productImages: List<String>, shouldBlurImages: Boolean)
        fun renderPriceDescription(isPriceDescriptionVisible: Boolean)
        fun renderProductTitle(productTitle: String)
        fun renderSpecificationsState(specificationsState: SpecificationsState)
        fun renderLoading(isLoading: Boolean)
        fun renderProductChipsState(productChipsState: ProductChipsState)
        fun renderProductRating(productRating: String?)
        fun renderCountOrWeightState(countOrWeightState: CountOrWeightState?)
        fun renderProductPriceWithDiscountState(productPriceWithDiscount: PriceWithDiscountState)
        fun renderDividersState(dividersState: DividersState)
        fun renderErrorState(errorState: ErrorState)
        fun renderAddToCartButtonState(addToCartButtonState: AddToCartButtonState)
        fun renderAverageWeightLabelText(averageWeightLabelText: String?)
        fun renderImageFocused(imageFocusedIndex: Int)
        /**
         * Receives the whole DeliveryRestrictionDialogState object even though the method name
         * refers only to visibility.
         */
        fun renderDeliveryRestrictionDialogVisibility(
            deliveryRestrictionDialogState: DeliveryRestrictionDialogState
        )
        fun renderInProductFavorite(isProductFavorite: Boolean)
        fun renderProductComposition(productCompositionText: String?)
        fun renderRecommendedProducts(recommendedProducts: List<RecommendedProductItem>)
        fun renderProductUnavailableState(productUnavailableState: ProductUnavailableState)
        /**
         * Accepts null, mirroring the nullable shareLinkState field.
         */
        fun renderShareLinkState(shareLinkState: SingleEvent<String>?)
        fun renderReturnBackTitle(returnBackTitle: String)
        /**
         * Accepts null, mirroring the nullable snackbarErrorState field.
         */
        fun renderSnackbarError(snackbarErrorState: SingleEvent<String>?)
        fun renderAgeRestrictionDialogState(ageRestrictionDialogState: AlcoholAgeRestrictionDialogState)
    }
}
