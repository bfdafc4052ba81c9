/*
 * Routes each ScreenAction to the matching ActionReceiver method by runtime type. It returns that
 * method's state-and-follow-up pair unchanged, which fulfils the BaseActionsReducer contract. The
 * reducer keeps no state besides the receiver, so every result comes from previousState and the
 * action alone. Instances come only from Builder, and receiver must be called before build or
 * build throws.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The private constructor forces creation through Builder.
 */
class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<FavoritesScreen.ViewState, ScreenAction> {
    override fun reduce(
        previousState: FavoritesScreen.ViewState,
        action: ScreenAction
    ): Pair<FavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The when is an expression with no else, so it compiles only while these branches cover
        // every ScreenAction subtype. Adding an action without a branch breaks the build instead
        // of failing at runtime. The is checks run top to bottom and the first match wins.
        return when (action) {
            is OpenShoppingCart -> actionReceiver.processOpenShoppingCart(previousState, action)
            is Refresh -> actionReceiver.processRefresh(previousState, action)
            is Back -> actionReceiver.processBack(previousState, action)
            is ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
            is ShoppingCartLiveUpdated -> actionReceiver.processShoppingCartLiveUpdated(previousState, action)
            is ProductListState -> actionReceiver.processProductListState(previousState, action)
            is ProductListInitial -> actionReceiver.processProductListInitial(previousState, action)
            is ProductListRange -> actionReceiver.processProductListRange(previousState, action)
            is NextPageLoadingState -> actionReceiver.processNextPageLoadingState(previousState, action)
            is NewsErrorClear -> actionReceiver.processNewsErrorClear(previousState, action)
            is LoadPage -> actionReceiver.processLoadPage(previousState, action)
            is LastPageRetryClicked -> actionReceiver.processLastPageRetryClicked(previousState, action)
            is ProductIncrementEvent -> actionReceiver.processProductIncrementEvent(previousState, action)
            is ProductDecrementEvent -> actionReceiver.processProductDecrementEvent(previousState, action)
            is ProductItemSelectedEvent -> actionReceiver.processProductItemSelectedEvent(previousState, action)
            is FavoriteClicked -> actionReceiver.processFavoriteClicked(previousState, action)
            is SyncProducts -> actionReceiver.processSyncProducts(previousState, action)
            is ShoppingCartItemsUpdateState -> actionReceiver.processShoppingCartItemsUpdateState(previousState, action)
            is ShoppingCartLoadingState -> actionReceiver.processShoppingCartLoadingState(previousState, action)
            is DeliveryChangePositiveButton -> actionReceiver.processDeliveryChangePositiveButton(previousState, action)
            is DeliveryChangeNegativeButton -> actionReceiver.processDeliveryChangeNegativeButton(previousState, action)
            is DeliveryRestrictionDialogDismissed -> actionReceiver.processDeliveryRestrictionDialogDismissed(previousState, action)
            is SetFavoriteState -> actionReceiver.processSetFavoriteState(previousState, action)
            is UserAgeValidationStateChanged -> actionReceiver.processUserAgeValidationStateChanged(previousState, action)
            is AgeVerificationDialogPositiveButton -> actionReceiver.processAgeVerificationDialogPositiveButton(previousState, action)
            is AgeVerificationDialogNegativeButton -> actionReceiver.processAgeVerificationDialogNegativeButton(previousState, action)
            is AgeRestrictionDialogDismissed -> actionReceiver.processAgeRestrictionDialogDismissed(previousState, action)
        }
    }

    /**
     * Builder is mutable. Calling receiver twice keeps the last receiver, and build can be called
     * repeatedly to get reducers sharing that receiver.
     */
    class Builder {
        private var actionReceiver: ActionReceiver? = null

        fun build(): ActionsReducer {
            // With no receiver set, error throws IllegalStateException. actionReceiver is a var,
            // so it cannot be smart-cast, and the next line needs !! even after this check.
            this.actionReceiver ?: error("no target specified, use receiver Builder`s method to set it")
            return ActionsReducer(this.actionReceiver!!)
        }

        /**
         * Returns this so calls chain, as in Builder().receiver(r).build().
         */
        fun receiver(receiver: ActionReceiver): Builder {
            this.actionReceiver = receiver
            return this
        }

    }
}
