/*
 * Defines the contract for a product card screen built on an MVI view. ViewState holds everything
 * the screen shows, and the nested state classes group the values that belong together, such as
 * button, price, chip and error data. Renderer has one method per slice of that state, so each
 * part of the screen can be drawn separately. View extends MviView<ViewState> and exposes each
 * user action as an RxJava Observable, carrying a value only where the action has one: an index, a
 * flag, a product, an address or text.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import common.entities.ShippingAddressUi
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi

interface GoProductCardScreen {

    /**
     * Every field except productItem is passed to some Renderer method, and countOrWeightState and
     * averageWeightLabelText are passed together to one method. The last four address and stock
     * fields default to null, but errorItem has no default and comes after them. A caller who
     * leaves those four out must therefore pass errorItem by name.
     */
    data class ViewState(
            val productItem: ProductItem,
            val placeholderIsVisible: Boolean,
            val placeholderMiniIsVisible: Boolean,
            val isContent: Boolean,
            val productImages: List<String>,
            val isPriceDescriptionVisible: Boolean,
            val productTitle: String,
            val specificationsState: SpecificationsState,
            val productChipsState: ProductChipsState,
            val countOrWeightState: CountOrWeightState?,
            val productPriceWithDiscount: PriceWithDiscountState,
            val errorState: ErrorState,
            val addToCartButtonState: AddToCartButtonState,
            val averageWeightLabelText: String?,
            val imageFocusedIndex: Int,
            val snackbarErrorState: SingleEvent<String>?,
            val isProductFavorite: Boolean,
            val productCompositionText: String?,
            val recommendedProducts: List<GoProductItemUi>,
            val shareLinkState: SingleEvent<String>?,
            val incorrectAddress: String?,
            val specifyAddressDialogText: String? = null,
            val addresses: List<ShippingAddressUi>? = null,
            val addressSearchState: AddressSearchState? = null,
            val skuOverspending: Int? = null,
            val errorItem: ErrorItem
    )

    /**
     * Carries the loading flag, the title and separate enabled flags for increment and decrement,
     * plus one visibility flag shared by both quantity buttons.
     */
    data class AddToCartButtonState(
        val isLoading: Boolean,
        val isIncrementButtonEnabled: Boolean,
        val isDecrementButtonEnabled: Boolean,
        val isIncrementDecrementButtonsVisible: Boolean,
        val buttonTitle: String
    )

    /**
     * Has the same list shape as SpecificationsState, but a separate visibility flag, so each
     * block can be hidden on its own.
     */
    data class ProductChipsState(
        val isVisible: Boolean,
        val chips: List<Pair<String, String>>
    )

    data class SpecificationsState(
            val isVisible: Boolean,
            val productSpecificationsList: List<Pair<String, String>>
    )

    /**
     * Both the state and the label passed with it to renderCountOrWeightState are nullable, so the
     * renderer must handle null for either one.
     */
    data class CountOrWeightState(
            val isEnabled: Boolean,
            val isVisible: Boolean,
            val title: String,
            val switched: Boolean
    )

    /**
     * Only discount is non-null here; price and priceColor may both be null, and renderers must
     * cope with either being absent.
     */
    data class PriceWithDiscountState(
            val price: String?,
            val discount: String,
            val isFullPriceVisible: Boolean,
            val priceColor: PriceColors?
    )

    /**
     * An optional text message plus a flag. It is drawn by renderErrorState, apart from the full
     * ErrorItem drawn by renderErrorView.
     */
    data class ErrorState(
            val isError: Boolean,
            val message: String?
    )

    /**
     * All three texts are non-null and typed as CharSequence, so values other than plain String
     * can be passed.
     */
    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    /**
     * Each method takes the matching ViewState field under the same name, so a renderer can be
     * driven one field at a time.
     */
    interface Renderer {
        fun renderContent(isContent: Boolean)
        fun renderProductImages(productImages: List<String>)
        fun renderProductTitle(productTitle: String)
        fun renderProductChipsState(productChipsState: ProductChipsState)
        fun renderProductPriceWithDiscountState(productPriceWithDiscount: PriceWithDiscountState)
        fun renderErrorView(errorItem: ErrorItem)
        fun renderAddToCartButtonState(addToCartButtonState: AddToCartButtonState)
        fun renderCountOrWeightState(countOrWeightState: CountOrWeightState?, averageWeightLabelText: String?)
        fun renderImageFocused(imageFocusedIndex: Int)
        fun renderErrorState(errorState: ErrorState)
        fun renderSpecificationsState(specificationsState: SpecificationsState)
        // The event wrapper is nullable here, so a renderer is called with null when the state
        // holds no event.
        fun renderSnackbarError(snackbarErrorState: SingleEvent<String>?)
        fun renderInProductFavorite(isProductFavorite: Boolean)
        fun renderProductComposition(productCompositionText: String?)
        fun renderPlaceholderIsVisible(placeholderIsVisible: Boolean)
        fun renderPlaceholderMiniIsVisible(placeholderMiniIsVisible: Boolean)
        fun renderPriceDescription(isPriceDescriptionVisible: Boolean)
        fun renderRecommendedProducts(recommendedProducts: List<GoProductItemUi>)
        fun renderShareLinkState(shareLinkState: SingleEvent<String>?)
        fun renderIncorrectAddressDialog(incorrectAddress: String?)
        fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?)
        fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?)
        fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?)
        fun renderSkuOverspending(skuOverspending: Int?)
    }

    /**
     * Every method returns an Observable of the user's actions rather than taking a callback.
     */
    interface View : MviView<ViewState> {

        fun onImageFocused(): Observable<Int>
        fun onProductQuantityDecremented(): Observable<Unit>
        fun onProductQuantityIncremented(): Observable<Unit>
        fun onFavoriteButton(): Observable<Unit>
        /**
         * Emits a domain ProductItem, while the list shown through recommendedProducts holds
         * GoProductItemUi values, so the view must supply the matching item.
         */
        fun onRecommendedProductClicked(): Observable<ProductItem>
        fun onUpButtonPressed(): Observable<Unit>
        fun onProductQuantityAndWeightChanged(): Observable<Boolean>
        fun onReload(): Observable<Unit>
        fun onAddToCardButtonClicked(): Observable<Unit>
        fun onToMuchProductsDialogDismissed(): Observable<Unit>
        fun onShareButton(): Observable<Unit>
        fun onIncorrectAddressDialogDismiss(): Observable<Unit>
        fun onSpecifyAddressDialogDismiss(): Observable<Unit>
        fun onChangeAddressClicked(): Observable<Unit>
        fun onAddressSelected(): Observable<ShippingAddressUi>
        fun onPickAddressDialogDismissed(): Observable<Unit>
        fun onPickAddressBackButton(): Observable<Unit>
        fun onPickAddressDialogButton(): Observable<Unit>
        /**
         * Emits the raw search text; choosing a result comes through onAddressSearchItemSelected
         * as AddressSuggestDetails instead.
         */
        fun onAddressSearchInput(): Observable<String>
        fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails>
        fun onAddressSearchDialogDismissed(): Observable<Unit>
        fun onGoToSparOnline(): Observable<Unit>
        fun onMyAddressesClicked(): Observable<Unit>
    }
}
