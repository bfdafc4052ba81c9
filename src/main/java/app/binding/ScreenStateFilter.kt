/*
 * Bundles four unrelated callbacks behind one kind number. bind acts as a Mosby view-intent
 * binder: it casts the view to a screen's View interface and returns one of its intent streams.
 * getSpanSize acts as an Epoxy span-size callback, and isValid and test act as a value validator
 * and an RxJava predicate. Only kind is shared, and bind, isValid and test each read it
 * separately, so an instance answers with its kind's branch in every method. A view or value of
 * the wrong type makes the cast throw ClassCastException.
 */
package app.binding

import com.airbnb.epoxy.EpoxyModel
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.json.ValueValidator

import io.reactivex.Observable
import io.reactivex.functions.Predicate

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.controllers.SearchProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreen
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsScreen
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterScreen
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.SuccessScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.AuthNewFlowScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs.WalletTabsScreen

// `kind` selects which validation, predicate or view intent this instance provides.
class ScreenStateFilter<T>(val kind: Int) : ValueValidator<T>,
    MviBasePresenter.ViewIntentBinder<MvpView>, EpoxyModel.SpanSizeOverrideCallback, Predicate<T> {
    /**
     * Returns the intent stream for the selected kind so the presenter can subscribe to it. Kinds
     * without their own branch, including 9, take the WalletTabsScreen branch below.
     */
    override fun bind(view: MvpView): Observable<*> {
        return when(kind) {
            0 -> (view as CatalogScreen.View).onRefreshShippingCartClicked()
            1 -> (view as MarketPlaceScreen.View).onServiceSelected()
            2 -> (view as ProductFilterScreen.View).onResetAllFiltersClicked()
            3 -> (view as ProductListScreen.View).onCategoryItemClicked()
            4 -> (view as ProductListScreen.View).onBarcodeSearchClicked()
            5 -> (view as ProductListScreen.View).onChangeDeliveryDialogPositiveButton()
            6 -> (view as SearchScreen.View).onSearchInput()
            7 -> (view as SearchScreen.View).onCategoryClick()
            8 -> (view as SearchScreen.View).onSectionUnavailablePositiveButtonClicked()
            10 -> (view as AddressSearchScreen.View).onNewsErrorShown()
            11 -> (view as ShopDetailsScreen.View).onShopReview()
            12 -> (view as ShopsFilterScreen.View).refreshListIntent()
            13 -> (view as MapScreen.View).shopSelectionDismissed()
            14 -> (view as AccountBindingScreen.View).onNoBankDialogDismissed()
            15 -> (view as AccountBindingScreen.View).onInstructionClicked()
            16 -> (view as FundingScreen.View).onBackPressed()
            17 -> (view as SuccessScreen.View).onNext()
            18 -> (view as AuthNewFlowScreen.View).onLink()
            19 -> (view as UpReadScreen.View).onTextChanged()
            20 -> (view as WalletScreen.View).onBadServerMessageDismissed()
            21 -> (view as WalletScreen.View).onOperationItemClick()
            22 -> (view as WalletSettingsScreen.View).onTermsOfUserClicked()
            else -> (view as WalletTabsScreen.View).openSelectedTabIntent()
        }
    }
    /**
     * This ignores kind and always delegates to the search product list controller's error-status
     * sizing, passing the total span size, position and item count through unchanged.
     */
    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int) =
        SearchProductListEpoxyController
            .spanSizeForErrorStatus(
                totalSpanSize,
                position,
                itemCount
            )

    /**
     * Kinds 0, 1, 4 and 5 accept any non-negative integer, so 0 passes and -1 fails. Kinds 6 and
     * 7, and every unlisted kind, reject only the empty string.
     */
    override fun isValid(value: T): Boolean {
        return when(kind) {
            0 -> (value as Int) >= 0
            1 -> (value as Int) >= 0
            4 -> (value as Int) >= 0
            5 -> (value as Int) >= 0
            6 -> (value as String).isNotEmpty()
            7 -> (value as String).isNotEmpty()
            else -> (value as String).isNotEmpty()
        }
    }
    override fun test(value: T): Boolean {
        return when(kind) {
            0 -> !(value as LceStateGeneric<*, *>).isLoading
            1 -> (value as AuthState).let({ !(it is GuestState) })
            2 -> (value as AuthState).let({ !(it is GuestState) })
            // This passes once the registration state holds a phone-login-by-SMS confirmation
            // state, whatever that state contains.
            3 -> (value as RegistrationModelImpl.State).confirmPhoneLoginBySmsState != null
            // This passes for any deeplink except Deeplink.NoLink.
            4 -> (value as DeeplinkData).deeplink.let { it !is Deeplink.NoLink }
            5 -> (value as LceStateGeneric<*, *>).let({ it.isContent && it.content != null })
            6 -> (value as LceStateGeneric<*, *>).isContent
            // Here the value is an Int rather than a state, and only exactly 2 passes, so 1 and 3
            // fail.
            7 -> (value as Int) == 2
            // This makes the same content check as kind 5, but it goes through the isNotNull
            // helper instead of a direct null comparison.
            8 -> (value as LceStateGeneric<*, *>).let({ it.isContent && it.content.isNotNull() })
            9 -> (value as LceStateGeneric<*, *>).isContent
            // Every kind above 10 falls to the else branch below and expects a VersionInfo, which
            // passes unless it is VersionInfo.Critical.
            10 -> (value as LceStateGeneric<*, *>).isContent
            else -> (value as VersionInfo).let({ it !is VersionInfo.Critical })
        }
    }
}
