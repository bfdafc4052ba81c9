/*
 * Adapts one object to four callback interfaces: a ValueValidator, an arch Function, an MVI intent
 * binder and an Epoxy span-size callback. This lets a single class serve many call sites, each
 * choosing its behaviour by index. Validation, function application and intent binding all switch
 * on index and cast their argument to the type that branch expects. An index paired with the wrong
 * argument type therefore fails at the cast instead of returning a result. The span-size callback
 * is the exception: it ignores index and always delegates to the product list controller.
 */
package app.binding

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.airbnb.epoxy.EpoxyModel
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.json.ValueValidator

import io.reactivex.Observable

import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardScreen
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.controller.GoProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen

// One instance per use site; index selects which validator, function or intent binding it performs.
class ValidatorFunctionAdapter(@JvmField val index: Int) :
    ValueValidator<Any>,
    Function<Any?, Any?>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any>,
    EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Index 0 reads the database's maximumSize. Every other index treats input as a statement,
     * executes it and returns null. A null or mistyped input fails the cast.
     */
    override fun apply(input: Any?): Any? = when (index) {
        0 -> (input as SupportSQLiteDatabase).maximumSize
        else -> {
            (input as SupportSQLiteStatement).execute()
            null
        }
    }

    /**
     * Each index group expects a different value type, and a mismatched type throws at the cast
     * rather than returning false. For example, index 22 with 0.5 is valid, while index 3 with -1
     * is not.
     */
    override fun isValid(value: Any): Boolean = when (index) {
        // Only the empty string is rejected.
        0, 1, 6, 9, 11, 19, 25, 28 -> (value as String).length >= 1
        // The check is strictly positive: 0.0 fails and 0.1 passes.
        2, 20, 21 -> (value as Double) > 0.0
        // The range is closed, so both 0.0 and 1.0 pass while 1.01 fails.
        22, 26 -> (value as Double) in 0.0..1.0
        else -> (value as Int) >= 0
    }

    /**
     * Each listed index casts view to one screen's View and returns that screen's intent
     * observable. Index 22, anything above 28 and negatives all reach the else branch, which
     * returns ProductCardScreen's share intent. The final cast to Observable<Any> is unchecked, so
     * element types are not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> = when (index) {
        0 -> (view as SendMessageScreen.View).changeMessageThemeIntent()
        1 -> (view as PurchaseHistoryScreen.View).gotoProfileIntent()
        2 -> (view as ProductRatingDetailsScreen.View).onSendRatingClicked()
        3 -> (view as AddLoyaltyCardScreen.View).cardFillFinish()
        4 -> (view as ProfileScreen.View).exitIntent()
        5 -> (view as ProfileScreen.View).showPurchaseHistoryIntent()
        6 -> (view as ProfileSettingsScreen.View).saveProfileIntent()
        7 -> (view as ProfileSettingsScreen.View).onClearFocus()
        8 -> (view as ProfileSettingsScreen.View).onEReceiptOffAlertNegativeButton()
        9 -> (view as ProfileSettingsScreen.View).onConfirmDeleteAccountClicked()
        10 -> (view as PurchasesScreen.View).onAddPosition()
        11 -> (view as SaleListScreen.View).refreshSalesIntent()
        12 -> (view as SaleListScreen.View).onCategoryChecked()
        13 -> (view as SaleListScreen.View).showDetailsIntent()
        14 -> (view as CategoryScreen.View).onSearchClicked()
        15 -> (view as CategoryScreen.View).onCameraPermissionDialogDismissed()
        16 -> (view as FavoritesScreen.View).onProductIncremented()
        17 -> (view as GoCatalogScreen.View).onShoppingCartClicked()
        18 -> (view as GoCatalogScreen.View).onCategoryItemClicked()
        19 -> (view as GoCatalogScreen.View).onBannerClicked()
        20 -> (view as GoCategoryScreen.View).onCameraPermissionGranted()
        21 -> (view as GoProductCardScreen.View).onFavoriteButton()
        23 -> (view as GoSearchScreen.View).onIncorrectAddressDialogDismiss()
        24 -> (view as GoSearchScreen.View).onPickAddressBackButton()
        25 -> (view as CatalogScreen.View).onNewsErrorShown()
        26 -> (view as CatalogScreen.View).onAgeVerificationPositiveButtonClicked()
        27 -> (view as CatalogScreen.View).onBannerClicked()
        28 -> (view as ProductCardScreen.View).onProductQuantityDecremented()
        else -> (view as ProductCardScreen.View).onShareButton()
    } as Observable<Any>

    /**
     * index is ignored here, so every instance reports the same span size for a given spanCount,
     * position and itemCount.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int =
        GoProductListEpoxyController.spanSizeProgressStatus(spanCount, position, itemCount)
}
