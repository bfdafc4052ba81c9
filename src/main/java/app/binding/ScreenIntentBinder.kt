/*
 * Bundles four roles chosen by one integer: a value validator, a version extractor that reports
 * the app's target SDK, a Mosby intent binder and a view state consumer. accept and extract ignore
 * the selector, so every instance renders states and reads the version the same way, while isValid
 * and bind branch on it. The consumer hands each view state straight to MviView.render, so the
 * bound view must implement MviView as well as MvpView. Binding casts the view to the screen type
 * the selector names, and a mismatch throws ClassCastException.
 */
package app.binding

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreen
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen
import com.yandex.div.json.ValueValidator
import go.favorites.GoFavoritesScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.AuthorizedTabsScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreScreen
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeScreen
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptScreen
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.DeleteAccountErrorScreen
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesScreen
import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen

/**
 * Shared implementation of several validators, version extractors, intent binders and
 * view state consumers; [selector] picks the variant.
 */
class ScreenIntentBinder(val selector: Int) : ValueValidator<Any>,
    LibraryVersionComponent.VersionExtractor<Context>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any>, MviBasePresenter.ViewStateConsumer<MvpView, Any> {

    /**
     * The cast to MviView<Any> is unchecked under erasure: a view that is not an MviView throws at
     * once, but a state of the wrong type is noticed only inside render.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(view: MvpView, viewState: Any) {
        (view as MviView<Any>).render(viewState)
    }

    /**
     * Reports the app's targetSdkVersion rather than the running device's SDK level. For example,
     * a target of 34 becomes the string "34".
     */
    override fun extract(context: Context): String {
        // The type is declared nullable so that a Context without application info returns
        // UNKNOWN_VALUE instead of throwing.
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else UNKNOWN_VALUE
    }

    /**
     * Only selectors 2 to 4 expect an Int, where any non-negative value passes, so 0 does and -1
     * does not. Every other selector, including 0 and 1, requires a String of at least one
     * character.
     */
    override fun isValid(value: Any): Boolean {
        return when (selector) {
            2 -> (value as Int) >= 0
            3 -> (value as Int) >= 0
            4 -> (value as Int) >= 0
            else -> (value as String).length >= 1
        }
    }

    /**
     * The suppression covers the unchecked widening of the star-projected result at the end of
     * bind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> {
        // Selectors 0 and 12 have no branch, so, like values above 28, they take the else cast to
        // FavoritesScreen.View.
        val intent: Observable<*> = when (selector) {
            1 -> (view as ProductBucketCouponsScreen.View).onCouponClick()
            2 -> (view as ProductBucketScreen.View).goToNextStep()
            3 -> (view as FirstStepProductBucketScreen.View).resumeTimer()
            4 -> (view as GoFavoritesScreen.View).onIncorrectAddressDialogDismiss()
            // Selectors 5 to 7 share GoOrderDetailScreen.View, and 10 and 11 share
            // GoProductListScreen.View, each selector binding one intent.
            5 -> (view as GoOrderDetailScreen.View).onOrderPay()
            6 -> (view as GoOrderDetailScreen.View).onOrderCancel()
            7 -> (view as GoOrderDetailScreen.View).onWalletDialogStateButtonClicked()
            8 -> (view as OrderCreationScreen.View).onCustomerEmailInput()
            9 -> (view as OrderCreationScreen.View).onGooglePayResult()
            10 -> (view as GoProductListScreen.View).onBackClicked()
            11 -> (view as GoProductListScreen.View).onSpecifyAddressDialogDismiss()
            13 -> (view as AuthorizedTabsScreen.View).onUrlOpened()
            14 -> (view as BonusesTransferScreen.View).onDialogNumberChanged()
            15 -> (view as CardScreen.View).onRestorePinButton()
            16 -> (view as CardBarcodeScreen.View).openTicketIntent()
            17 -> (view as CardDetailsScreen.View).gotoGames()
            18 -> (view as MoreScreen.View).onPageStarted()
            19 -> (view as DocumentWalletScreen.View).onPageStarted()
            20 -> (view as ChequeScreen.View).onBannerClick()
            21 -> (view as EReceiptScreen.View).onCloseClicked()
            22 -> (view as FilterScreen.View).periodChanges()
            23 -> (view as ProfileScreen.View).gotoSharedAccountMore()
            24 -> (view as ScannerLoyaltyScreen.View).barcodeScanned()
            25 -> (view as ProfileSettingsScreen.View).onTimePickerDismissed()
            26 -> (view as DeleteAccountErrorScreen.View).exitButtonClickedIntent()
            27 -> (view as FavouriteSalesScreen.View).onRefresh()
            28 -> (view as InviteSmsScreen.View).removeDigitIntent()
            else -> (view as FavoritesScreen.View).onProductDecremented()
        }
        // The result is widened to match the declared return type; no item is inspected.
        return intent as Observable<Any>
    }

    companion object {
        /**
         * This is the fallback extract returns when applicationInfo is null, and it is private, so
         * it is used only here.
         */
        private const val UNKNOWN_VALUE = ""
    }
}
