package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import io.reactivex.Observable
import javax.inject.Inject

class ShoppingCartPresenter @Inject constructor(
    private val shoppingCartModel: ShoppingCartModel
) {

    val viewIntents: List<(ShoppingCartScreen.View) -> Observable<*>> = listOf(
        ShoppingCartScreen.View::onCouponDelete,
        ShoppingCartScreen.View::onCouponDeleteAccept,
        ShoppingCartScreen.View::onCouponDeleteDismissed,
        ShoppingCartScreen.View::onCouponChange,
        ShoppingCartScreen.View::onUnavailableProductsDeleted,
        ShoppingCartScreen.View::onUnavailableProductsDismissed,
        ShoppingCartScreen.View::onShareClicked
    )

    /**
     * Calling this only builds the action. The refresh runs each time the returned function is
     * invoked, and that call yields null.
     */
    fun processRefresh() = command { shoppingCartModel.refreshMyShoppingCart() }

    /**
     * Reload runs the same model refresh as processRefresh.
     */
    fun processReload() = command { shoppingCartModel.refreshMyShoppingCart() }

    fun processShareClicked() = command { shoppingCartModel.shareMyCart() }

    /**
     * Only updated.shoppingCart is passed to the model.
     */
    fun processShoppingCartLiveUpdated(updated: ShoppingCartLiveUpdated) =
        command { shoppingCartModel.shoppingCartLiveUpdate(updated.shoppingCart) }

    fun processSyncProducts() = command { shoppingCartModel.syncProducts() }

    fun processUnavailableProductsNeedDelete() = command { shoppingCartModel.deleteUnavailableProducts() }
}

// Defers a side effect: running the returned function performs it and yields the given result
private inline fun command(result: Any? = null, crossinline block: () -> Unit): () -> Any? = {
    block()
    result
}
