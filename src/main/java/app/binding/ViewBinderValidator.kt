/*
 * Combines four callbacks that each read the constant kind. getSpanSize delegates grid span layout
 * to one of two controller helpers, bind returns one screen's intent stream, isValid applies a
 * field check, and test keeps pairs whose numeric first element truncates to kind. Kind numbering
 * differs per method: an instance with kind 14 picks the category grid span rule, but since bind
 * has no branch for 14, it binds WalletScreen's dismissal stream. Arguments of unexpected types
 * throw on cast.
 */
package app.binding

import com.airbnb.epoxy.EpoxyModel
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.json.ValueValidator
import com.yandex.div2.DivTabs
import com.yandex.div2.DivTabsTemplate
import com.yandex.div2.DivText
import com.yandex.div2.DivTextTemplate
import com.yandex.div2.DivVisibilityAction

import io.reactivex.Observable
import io.reactivex.functions.Predicate

import kotlin.Pair

import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid.CategoryGridEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.controllers.SearchProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen
import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.UnauthorizedTabsScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen

// Each interface method picks its behaviour by kind.
class ViewBinderValidator(
    val kind: Int
) : MviBasePresenter.ViewIntentBinder<MvpView, Any>,
    ValueValidator<Any?>,
    Predicate<Any>,
    EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Only kind 14 uses the category grid promo span. Every other kind, including those that
     * select a screen in bind, uses the search list's span-by-status rule, and both helpers
     * receive the three arguments unchanged.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return when (kind) {
            14 -> CategoryGridEpoxyController.promoSpanSize(
                totalSpanCount,
                position,
                itemCount
            )
            else -> SearchProductListEpoxyController.spanSizeForStatus(
                totalSpanCount,
                position,
                itemCount
            )
        }
    }

    /**
     * Kinds 14 and 19 have no branch and fall to the WalletScreen case, as do negative kinds and
     * anything above 28. A view of the wrong screen type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> {
        // For example, kind 12 casts view to GoSearchScreen.View and returns its
        // onRetryLastPageClick stream, cast to Observable<Any> without a generic check.
        return when (kind) {
            0 -> (view as PurchasesScreen.View).onPurchaseMoved()
            1 -> (view as FavouriteSalesScreen.View).onAnalyticsScroll()
            2 -> (view as SetsScreen.View).onAnalyticsScroll()
            3 -> (view as FavoritesScreen.View).onShoppingCartClicked()
            4 -> (view as FavoritesScreen.View).onLastPageRetryClicked()
            5 -> (view as GoCatalogScreen.View).onIncorrectAddressDialogDismiss()
            6 -> (view as GoCatalogScreen.View).onPickAddressDialogButton()
            7 -> (view as GoCategoryScreen.View).onShoppingCartClicked()
            8 -> (view as GoProductCardScreen.View).onUpButtonPressed()
            9 -> (view as GoProductCardScreen.View).onGoToSparOnline()
            10 -> (view as GoProductCardScreen.View).onPickAddressDialogButton()
            11 -> (view as GoSearchScreen.View).onNextPage()
            12 -> (view as GoSearchScreen.View).onRetryLastPageClick()
            13 -> (view as CatalogScreen.View).onDeliveryClicked()
            15 -> (view as ProductCardScreen.View).onUpButtonPressed()
            16 -> (view as ProductCardScreen.View).onImageFocused()
            17 -> (view as ProductCardScreen.View).onAgeRestrictionDialogNegativeButtonClicked()
            18 -> (view as ProductFilterScreen.View).onFilterColorValueChanged()
            20 -> (view as SharedCartScreen.View).onAgeRestrictionDialogPositiveButton()
            21 -> (view as SubCategoryScreen.View).onCameraPermissionGranted()
            22 -> (view as ShopRatingScreen.View).onImageDelivered()
            23 -> (view as ShopRatingScreen.View).onCommentaryInput()
            24 -> (view as UnauthorizedTabsScreen.View).openSelectedTabIntent()
            25 -> (view as FundingScreen.View).onChipSelected()
            26 -> (view as AccountBindingPromoScreen.View).onCloseButton()
            27 -> (view as InformationScreen.View).onFaqActionClicked()
            28 -> (view as UpReadScreen.View).onRadioButtonSelected()
            else -> (view as WalletScreen.View).onUpreadDialogDismissed()
        } as Observable<Any>
    }

    /**
     * Kinds 3 and 5 have no branch. Like negative kinds and kinds above 7, they use the else check
     * that an Int is zero or more.
     */
    override fun isValid(value: Any?): Boolean {
        return when (kind) {
            0 -> DivTabs.Companion.run { (value as Int) >= 0 }
            1 -> DivTabs.Item.run { (value as String).length >= 1 }
            2 -> DivTabsTemplate.run { (value as String).length >= 1 }
            // Both bounds are inclusive: 0.0 and 1.0 pass, while -0.1 and 1.5 fail.
            4 -> DivText.run { (value as Double).let { it >= 0.0 && it <= 1.0 } }
            6 -> DivTextTemplate.run { (value as String).length >= 1 }
            7 -> DivTextTemplate.RangeTemplate.run { (value as Int) >= 0 }
            else -> DivVisibilityAction.run { (value as Int) >= 0 }
        }
    }

    /**
     * Matching truncates the first value, so Pair(5L, x) and Pair(5.7, x) both match kind 5, while
     * a non-numeric first value throws.
     */
    override fun test(t: Any) = (t as Pair<*, *>).first.let { (it as Number).toInt() } == kind
}
