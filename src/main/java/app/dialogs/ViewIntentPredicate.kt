/*
 * Bundles three callbacks behind one kind integer: an RxJava filter in test, a Mosby intent source
 * in bind and an Epoxy grid sizing rule in getSpanSize. Each method switches on kind on its own,
 * so the same number means something unrelated in each method. The caller must pick the method
 * whose numbering matches its role. Every branch casts its argument, and a value of the wrong type
 * throws ClassCastException rather than falling through.
 */
package app.dialogs

import com.airbnb.epoxy.EpoxyModel
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen
import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.list.FavoritesEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.controller.GoProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.controllers.GoSearchEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsScreen
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapScreen
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsScreen

/**
 * The only state is the immutable kind. By implementing all three interfaces, one instance can be
 * passed where a Predicate, a ViewIntentBinder or a SpanSizeOverrideCallback is expected.
 */
class ViewIntentPredicate(private val kind: Int) : Predicate<Any>, MviBasePresenter.ViewIntentBinder<MvpView, Any>, EpoxyModel.SpanSizeOverrideCallback {
    override fun test(t: Any): Boolean {
        // Kinds 0 to 9 are matched, and any other value uses the last branch. A non-matching item
        // type throws instead of returning false.
        return when(kind) {
            // Kinds 0, 1, 5 and 9 let loading and error states through and drop content.
            0 -> (t as LceStateGeneric<Any, Throwable>).isContent.not()
            1 -> (t as LceStateGeneric<Any, Throwable>).isContent.not()
            // Kind 2 lets only error states through.
            2 -> (t as LceStateGeneric<Any, Throwable>).isError
            // Kind 3 passes every signed-in AuthState and drops GuestState.
            3 -> (t as AuthState) !is GuestState
            // Kinds 4 and 7 pass only content states.
            4 -> (t as LceStateGeneric<Any, Throwable>).isContent
            5 -> (t as LceStateGeneric<Any, Throwable>).isContent.not()
            // Kind 6 passes only tickets whose type is Partner.
            6 -> (t as TicketModel).type == TicketType.Partner
            7 -> (t as LceStateGeneric<Any, Throwable>).isContent
            // Kind 8 and the default branch require content that is also non-null, so a Content
            // state holding null is dropped.
            8 -> (t as LceStateGeneric<Any?, Throwable>).run { isContent && content != null }
            9 -> (t as LceStateGeneric<Any, Throwable>).isContent.not()
            else -> (t as LceStateGeneric<Any?, Throwable>).run { isContent && content != null }
        }
    }

    /**
     * Returns the view's intent Observable for Mosby to subscribe to. The view must implement the
     * screen interface cast in the chosen branch, or the cast throws.
     */
    override fun bind(view: MvpView): Observable<Any> {
        return when(kind) {
            // Kinds 11, 15, 17, 23, values above 28 and negatives all fall to the MapTabsScreen
            // branch at the end.
            0 -> (view as ProductRatingDetailsScreen.View).onItemEvaluationClicked()
            1 -> (view as ProfileScreen.View).showAboutApp()
            2 -> (view as ProfileScreen.View).onGotoRaltalix()
            3 -> (view as ProfileSettingsScreen.View).onNotificationScheduleDialogDismissed()
            4 -> (view as PurchasesScreen.View).refreshIntent()
            5 -> (view as FavouriteSalesScreen.View).onOpenDetails()
            6 -> (view as SaleListScreen.View).onBackPressed()
            7 -> (view as SetsScreen.View).onRefresh()
            8 -> (view as BarcodeSearchScreen.View).onBackToScreen()
            9 -> (view as CategoryScreen.View).onBackClicked()
            10 -> (view as FavoritesScreen.View).onNewsErrorShown()
            // Kinds 12 and 13 both cast to GoCatalogScreen.View, but each reads a different intent
            // stream from it.
            12 -> (view as GoCatalogScreen.View).onProductClicked()
            13 -> (view as GoCatalogScreen.View).onCameraPermissionDenied()
            14 -> (view as GoCategoryScreen.View).onSearchClicked()
            16 -> (view as GoSearchScreen.View).onAddressSearchDialogDismissed()
            // Kinds 18 and 19 both cast to CatalogScreen.View and read separate intents.
            18 -> (view as CatalogScreen.View).onSearchClick()
            19 -> (view as CatalogScreen.View).onReferralDialogDismissed()
            20 -> (view as ProductCardScreen.View).onReload()
            21 -> (view as ProductFilterScreen.View).onFilterSliderValueChanged()
            22 -> (view as ProductListScreen.View).onDeliveryRestrictionDialogDismissed()
            24 -> (view as SearchScreen.View).onProductDecremented()
            25 -> (view as SharedCartScreen.View).onAgeRestrictionDialogPositiveButton()
            26 -> (view as SubCategoryScreen.View).onAgeVerificationPositiveButtonClicked()
            27 -> (view as ShopDetailsScreen.View).onCallClicked()
            28 -> (view as MapScreen.View).mapPermissionAskedIntent()
            else -> (view as MapTabsScreen.View).openSelectedTabIntent()
        }
    }

    /**
     * Only kinds 11, 15 and 17 are matched; every other value uses
     * ProductListEpoxyController.headerSpanSize. The total span count, position and item count are
     * passed on unchanged, and the chosen helper alone decides the span.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return when(kind) {
            11 -> FavoritesEpoxyController.loadedStatusSpanSize(totalSpanCount, position, itemCount)
            15 -> GoProductListEpoxyController.spanSizeProduct(totalSpanCount, position, itemCount)
            17 -> GoSearchEpoxyController.loadedSpanSize(totalSpanCount, position, itemCount)
            else -> ProductListEpoxyController.headerSpanSize(totalSpanCount, position, itemCount)
        }
    }
}
