/*
 * Packs three unrelated callbacks into one class whose constructor kind picks the behaviour:
 * validating div values, binding an MVI view intent, and computing Epoxy span sizes. Each
 * interface method switches on the same kind on its own, so one instance answers all three with
 * whatever row that kind selects. Any kind a method does not list falls to that method's else
 * branch. The kind is fixed at construction and is the only state.
 */
package app.screen.binding2

import com.airbnb.epoxy.EpoxyModel
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.json.ValueValidator
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryScreen
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptScreen
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsScreen
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.pager.PagerScreen
import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.list.FavoritesEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.controller.GoProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.controllers.GoSearchEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen

// Merged intent binders, span size callbacks and div value validators, selected by kind.
class ScreenDispatcher(val kind: Int) : MviBasePresenter.ViewIntentBinder<MvpView, Any>,
    EpoxyModel.SpanSizeOverrideCallback, ValueValidator<Any> {

    /**
     * Casts the value to the type the kind expects and tests it against that kind's bound. The
     * cast throws ClassCastException when the value has another type, so callers must pass the
     * matching type. Unlisted kinds, such as 4, 6 or 9, use the Int rule of else.
     */
    override fun isValid(value: Any): Boolean = when (kind) {

        // Kind 0 accepts any value without a cast, so it cannot throw.
        0 -> true
        // String rules require at least one character: an empty string fails, a single space
        // passes.
        1 -> (value as String).length >= 1
        2 -> (value as String).length >= 1
        3 -> (value as Int) >= 0
        5 -> (value as Int) >= 0
        7 -> (value as String).length >= 1
        8 -> (value as Int) >= 0
        10 -> (value as Int) >= 0
        11 -> (value as String).length >= 1
        12 -> (value as Int) >= 0
        // Strictly positive: 0.0 fails here, unlike kind 24, where it passes.
        17 -> (value as Double) > 0.0
        18 -> (value as String).length >= 1
        // Closed range with both ends included: 0.0 and 1.0 pass, 1.01 or -0.1 fail.
        20 -> (value as Double) in 0.0..1.0
        22 -> (value as Double) in 0.0..1.0
        24 -> (value as Double) >= 0.0
        25 -> (value as Double) in 0.0..1.0
        26 -> (value as String).length >= 1
        else -> (value as Int) >= 0
    }

    /**
     * The branches yield observables of different element types, so the whole result is cast
     * unchecked to Observable<Any>. Each view cast throws if the view is not the screen type its
     * kind names. Kinds 12, 15, 17, 22 and any above 28 reach else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> = when (kind) {

        0 -> (view as BonusesHistoryScreen.View).errorButtonClicked()
        1 -> (view as EReceiptScreen.View).onPageStarted()
        2 -> (view as ScannerLoyaltyScreen.View).backPressed()
        3 -> (view as ProfileSettingsScreen.View).onPickTimeClicked()
        4 -> (view as PurchasesScreen.View).onShowPurchasedItems()
        5 -> (view as SaleDetailsScreen.View).actionClicks()
        6 -> (view as FavouriteSalesScreen.View).onBackClicked()
        // Kinds 6 and 7 take the same view type, so the kind picks the intent and not only the
        // screen.
        7 -> (view as FavouriteSalesScreen.View).onAttached()
        8 -> (view as PagerScreen.View).onFavouriteClicked()
        9 -> (view as InviteSmsScreen.View).addDigitIntent()
        10 -> (view as CategoryScreen.View).onCameraPermissionDenied()
        11 -> (view as FavoritesScreen.View).onFavoriteClicked()
        13 -> (view as GoCatalogScreen.View).onPickAddressDialogDismissed()
        14 -> (view as GoProductCardScreen.View).onPickAddressDialogDismissed()
        16 -> (view as GoSearchScreen.View).onProductClick()
        18 -> (view as CatalogScreen.View).onShoppingCartClicked()
        19 -> (view as ProductFilterScreen.View).onMultiSelectDialogSubmitted()
        20 -> (view as ProductListScreen.View).onNextPageScrolled()
        21 -> (view as ProductListScreen.View).onSpecialOffersCategoryFiltersDismissed()
        23 -> (view as SearchScreen.View).onAgeRestrictionDialogDismissed()
        24 -> (view as SubCategoryScreen.View).onBackClicked()
        25 -> (view as SubCategoryScreen.View).onAgeVerificationNegativeButtonClicked()
        26 -> (view as ShopRatingScreen.View).onSuccessWindowButtonClicked()
        27 -> (view as ShopRatingScreen.View).onCloseDialogDismissed()
        28 -> (view as AccountBindingScreen.View).onWriteToSupportButton()
        else -> (view as AccountBindingScreen.View).onSearchInput()
    } as Observable<Any>

    /**
     * Only kinds 12, 15 and 17 delegate to a controller, passing total span count, position and
     * item count unchanged. Every other kind returns a fixed span of 2 whatever totalSpanCount is,
     * for example 2 of 4 columns.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = when (kind) {
        12 -> FavoritesEpoxyController.productSpanSize(totalSpanCount, position, itemCount)
        15 -> GoProductListEpoxyController.spanSizeLoadedStatus(totalSpanCount, position, itemCount)
        17 -> GoSearchEpoxyController.productSpanSize(totalSpanCount, position, itemCount)
        else -> 2
    }

}
