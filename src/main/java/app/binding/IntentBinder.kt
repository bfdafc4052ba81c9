/*
 * Acts as a validator, a Mosby intent binder and an Epoxy span-size callback, and the
 * constructor's selector chooses the branch in each method. The same selector values cover all
 * three roles: 12 and 18 have no bind branch and reach SharedCartScreen there, while getSpanSize
 * routes them to their own controllers. Each method casts or delegates by the selector alone. The
 * instance must therefore be built with the selector that matches the value, view or list it will
 * receive, and a mismatch surfaces as ClassCastException.
 */
package app.binding

import com.airbnb.epoxy.EpoxyModel
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.json.ValueValidator
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen
import ru.ralvodex.dallavik.ui.sale.mvi.catalog.PromotionCatalogScreen
import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.list.FavoritesEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.controller.GoProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.controllers.GoSearchEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen

/**
 * Shared implementation of several validators, intent binders and span size callbacks;
 * [selector] picks the variant.
 */
class IntentBinder(val selector: Int) : ValueValidator<Any>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any>, EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Only selectors 1, 2 and 4 expect an Int. Selector 0 has no branch here and, like 5 and
     * above, takes the String rule. For example, selector 2 accepts 0 and rejects -1.
     */
    override fun isValid(value: Any): Boolean {
        return when (selector) {
            1 -> (value as Int) >= 0
            2 -> (value as Int) >= 0
            // This is the same check as the else branch; a one-character string is the shortest
            // that passes.
            3 -> (value as String).length >= 1
            4 -> (value as Int) >= 0
            else -> (value as String).length >= 1
        }
    }

    /**
     * The suppression covers the closing widening to Observable<Any>, which erasure leaves
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> {
        // Selectors 12, 18 and 21 have no branch here, so, like values above 28, they fall through
        // to the SharedCartScreen.View cast and throw if given another view.
        val intent: Observable<*> = when (selector) {
            0 -> (view as PurchaseHistoryScreen.View).gotoDetailsIntent()
            1 -> (view as ProductRatingDetailsScreen.View).onBannerClicked()
            2 -> (view as ProfileScreen.View).addLoyaltyCard()
            3 -> (view as ProfileScreen.View).onGotoGames()
            4 -> (view as ProfileSettingsScreen.View).updateEmailIntent()
            // Selectors 4 to 7 all target ProfileSettingsScreen.View, each binding a different
            // intent from the same view.
            5 -> (view as ProfileSettingsScreen.View).onFocusChanged()
            6 -> (view as ProfileSettingsScreen.View).refreshListState()
            7 -> (view as ProfileSettingsScreen.View).onDeleteAccountDialogDismissed()
            8 -> (view as PromotionCatalogScreen.View).onBackPressed()
            9 -> (view as SetsScreen.View).onBackClicked()
            10 -> (view as CategoryScreen.View).onCategoryItemClicked()
            11 -> (view as FavoritesScreen.View).onBackClicked()
            // Selectors 13 to 15 share GoCatalogScreen.View, and 22 to 25 share
            // CatalogScreen.View, one intent per selector.
            13 -> (view as GoCatalogScreen.View).onCategoryAllClicked()
            14 -> (view as GoCatalogScreen.View).onCameraPermissionDialogDismissed()
            15 -> (view as GoCatalogScreen.View).onSpecifyAddressDialogDismiss()
            16 -> (view as GoCategoryScreen.View).onBarcodeSearchClicked()
            17 -> (view as GoProductCardScreen.View).onProductQuantityDecremented()
            19 -> (view as GoSearchScreen.View).onToMuchProductsDialogDismissed()
            20 -> (view as GoSearchScreen.View).onPickAddressDialogButton()
            22 -> (view as CatalogScreen.View).onProductClicked()
            23 -> (view as CatalogScreen.View).onBarcodeSearchClicked()
            24 -> (view as CatalogScreen.View).onCameraPermissionDialogDismissed()
            25 -> (view as CatalogScreen.View).onReferralShareClicked()
            26 -> (view as ProductCardScreen.View).onProductQuantityIncremented()
            27 -> (view as ProductListScreen.View).onCameraPermissionGranted()
            28 -> (view as SearchScreen.View).onRetryLastPageClick()
            else -> (view as SharedCartScreen.View).onDeliveryRestrictionDialogPositiveButton()
        }
        // The result is widened to the declared return type, and items keep their real runtime
        // type.
        return intent as Observable<Any>
    }

    /**
     * Only 12 and 18 map to their own controllers. Every other selector, including those meant for
     * binding, delegates to GoSearchEpoxyController. All three arguments pass unchanged, so the
     * controller's static rule alone sets the span.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return when (selector) {
            // The selectors here must match those used when the callback is attached to a model,
            // or the wrong controller's span rule applies.
            12 -> FavoritesEpoxyController.itemSpanSize(totalSpanCount, position, itemCount)
            18 -> GoProductListEpoxyController.itemSpanSize(totalSpanCount, position, itemCount)
            else -> GoSearchEpoxyController.itemSpanSize(totalSpanCount, position, itemCount)
        }
    }

}
