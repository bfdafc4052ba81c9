/*
 * Bundles three unrelated callback roles into one class whose constructor integer picks the
 * behavior: a value check, a database configuration hook and an MVI view intent binding. Each
 * interface method switches on kind on its own, so one instance answers all three, but only the
 * branch meant for its call site gives a useful result. Callers create one instance per use with a
 * fixed kind and hand it to whatever expects a validator, a function over a SupportSQLiteDatabase
 * or an intent binder. Because every branch casts its argument, pairing a kind with the wrong
 * value or view type throws ClassCastException when the method is called, not at construction.
 */
package app.binding

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.json.ValueValidator

import io.reactivex.Observable

import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapScreen
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsScreen

// kind selects which validator or view intent this instance provides;
// as a database function it is used as the SQL cache size
class CatalogIntentBinder(@JvmField val kind: Int) : ValueValidator<Any>, Function<Any?, Any?>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any> {


    /**
     * Casts the input to SupportSQLiteDatabase and sets its statement cache size to kind, so an
     * instance built with 50 caps the cache at 50 statements; any other input type fails the cast
     * and throws.
     */
    override fun apply(input: Any?): Any? {
        (input as SupportSQLiteDatabase).setMaxSqlCacheSize(kind)
        // Null is returned because the call is used only for its effect on the database.
        return null
    }


    override fun isValid(value: Any): Boolean = when (kind) {
        // Kind 0 accepts any String with at least one character, so an empty string fails and a
        // single space passes.
        0 -> {
            val v = value as String
            v.length >= 1
        }
        1 -> {
            // Kind 1 is a closed range check, so 0.0 and 1.0 pass while 1.01 and -0.01 fail.
            val v = value as Double
            v >= 0.0 && v <= 1.0
        }
        2 -> {
            // Kind 2 accepts zero and every positive Int.
            val v = value as Int
            v >= 0
        }
        else -> {
            // Every kind above 2, and any negative kind, repeats the non-empty String rule of kind
            // 0.
            val v = value as String
            v.length >= 1
        }
    }


    /**
     * Maps kind to one screen's intent stream: kinds 0 through 28 each pick a fixed view type and
     * method, and every other value, negatives included, falls to the wallet settings PIN action;
     * the view must implement that kind's interface or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(v: MvpView): Observable<Any> {
        // The trailing cast to Observable<Any> is what the suppression covers; generic element
        // types are erased at runtime, so any Observable the view returns passes it unchanged.
        return when (kind) {
            0 -> (v as SetsScreen.View).onClearFav()
            // Kinds 1 to 3 share the same catalog view type and differ only in which of its
            // intents they read.
            1 -> (v as GoCatalogScreen.View).onRefreshContentClicked()
            2 -> (v as GoCatalogScreen.View).onRefreshShippingCartClicked()
            3 -> (v as GoCatalogScreen.View).onAddressSearchDialogDismissed()
            4 -> (v as GoProductCardScreen.View).onIncorrectAddressDialogDismiss()
            5 -> (v as GoProductCardScreen.View).onAddressSearchDialogDismissed()
            6 -> (v as GoSearchScreen.View).onShoppingCartClicked()
            7 -> (v as GoSearchScreen.View).onProductDecremented()
            8 -> (v as GoSearchScreen.View).onPickAddressDialogDismissed()
            9 -> (v as CatalogScreen.View).onRefreshContentClicked()
            10 -> (v as CatalogScreen.View).onCategoryViewTypeClicked()
            11 -> (v as ProductCardScreen.View).onAgeRestrictionDialogPositiveButtonClicked()
            12 -> (v as ProductListScreen.View).onBackClicked()
            13 -> (v as SearchScreen.View).onProductClick()
            14 -> (v as SharedCartScreen.View).onSelectAllCheckboxChanged()
            15 -> (v as SubCategoryScreen.View).onBarcodeSearchClicked()
            16 -> (v as MapScreen.View).saveSelectedShopDetailsIntent()
            17 -> (v as ShopRatingScreen.View).onEmailInput()
            18 -> (v as AccountBindingScreen.View).onBankSelected()
            19 -> (v as AccountBindingScreen.View).onRetryBankLoadingButton()
            20 -> (v as FundingScreen.View).onErrorRetryButton()
            21 -> (v as InformationScreen.View).onWriteToSupportButtonClicked()
            22 -> (v as UpReadScreen.View).onFocusChanged()
            23 -> (v as WalletScreen.View).onHistoryToggle()
            24 -> (v as WalletScreen.View).onAccountRetryBoundClicked()
            25 -> (v as WalletScreen.View).onButtonClicked()
            26 -> (v as WalletOnboardingScreen.View).onClose()
            27 -> (v as QrCodeScreen.View).gotoGames()
            28 -> (v as QrCodeScreen.View).openTicketIntent()
            else -> (v as WalletSettingsScreen.View).onPinAction()
        } as Observable<Any>
    }
}
