/*
 * Adapts one object to four callback interfaces, and the integer selector given at construction
 * picks the branch. The roles are a device-type extractor that probes PackageManager features, a
 * value validator, a deferred handler that does nothing, and a Mosby intent binder. extract and
 * handle ignore the selector, while isValid and bind read it on every call, so one instance
 * answers the same way for its lifetime. The validator and binder cast their argument to the type
 * the chosen branch expects, so the caller must pair the selector with a matching value or view,
 * or the cast throws ClassCastException.
 */
package app.binding

import android.content.Context
import android.os.Build
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreen
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen
import com.yandex.div.json.ValueValidator
import go.favorites.GoFavoritesScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputScreen
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoScreen
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseScreen
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptScreen
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen

/**
 * Shared implementation of a device type extractor, several validators, a deferred handler
 * and intent binders; [selector] picks the variant.
 */
class DeviceTypeBinder(val selector: Int) : ValueValidator<Any>,
    LibraryVersionComponent.VersionExtractor<Context>, Deferred.DeferredHandler<Any>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * The checks run in a fixed order and the first match wins, so a device reporting both
     * television and watch features yields "tv"; reordering the branches changes that priority.
     */
    override fun extract(context: Context): String {
        // The SDK level is read once, and only the embedded branch uses it, requiring API 26 (O)
        // or higher; on older releases an embedded device falls through to the final branch.
        val sdkInt = Build.VERSION.SDK_INT
        // hasSystemFeature is queried anew for each branch, up to four times per call, and nothing
        // is cached between calls.
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (sdkInt >= Build.VERSION_CODES.O &&
            context.packageManager.hasSystemFeature("android.hardware.type.embedded")
        ) {
            "embedded"
        } else {
            ""
        }
    }

    /**
     * Selectors 0 to 3 each have a branch, and any other value, including negatives and 4 or
     * above, takes the String rule. For example, selector 0 rejects 0 but selector 1 accepts it.
     */
    override fun isValid(value: Any): Boolean {
        return when (selector) {
            // Only strictly positive values pass: 5 passes, while 0 and -3 fail.
            0 -> (value as Int) > 0
            1 -> (value as Int) >= 0
            // Only the character count is checked, so a single space passes.
            2 -> (value as String).length >= 1
            // This is the same rule as selector 1; only the selector tells the two apart.
            3 -> (value as Int) >= 0
            else -> (value as String).length >= 1
        }
    }

    /**
     * The nullable provider is never dereferenced, so null is accepted without error.
     */
    override fun handle(provider: Provider<Any>?) {
        // Nothing to do when the deferred value becomes available.
    }

    /**
     * The suppression covers the final widening of a star-projected Observable to Observable<Any>,
     * which erasure leaves unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> {
        // Each branch casts the view to the screen View type its selector expects and returns that
        // screen's intent stream. Selectors 0 and 1 have no branch, so, like any value above 28,
        // they fall to else and need a ProfileSettingsScreen.View.
        val intent: Observable<*> = when (selector) {
            2 -> (view as ShopSelectScreen.View).cantFindGeoPopupShown()
            3 -> (view as ProductBucketScreen.View).dismissClearBucketDialog()
            4 -> (view as FirstStepProductBucketScreen.View).addPackage()
            5 -> (view as GoFavoritesScreen.View).onProductIncremented()
            // Selectors 6 and 7 share GoOrderDetailScreen.View but bind different intents, so one
            // view is wired through several binder instances, one per intent; 16 to 19 do the same
            // for CardScreen.
            6 -> (view as GoOrderDetailScreen.View).onBackPressed()
            7 -> (view as GoOrderDetailScreen.View).onWalletDialogStateDismissed()
            8 -> (view as OrderCreationScreen.View).onAddCustomerButton()
            9 -> (view as OrderCreationScreen.View).onSbpPayResult()
            10 -> (view as GoProductListScreen.View).onCategoryItemClicked()
            11 -> (view as PasswordInputScreen.View).passwordUpdated()
            12 -> (view as PhoneInputScreen.View).phoneUpdated()
            13 -> (view as BiometricInputScreen.View).backPressed()
            14 -> (view as BiometricInputScreen.View).biometricAuth()
            15 -> (view as BonusesTransferScreen.View).onDialogNumberTabChanged()
            16 -> (view as CardScreen.View).onPriceCheckerClick()
            17 -> (view as CardScreen.View).onLoyaltyInfoClick()
            18 -> (view as CardScreen.View).onNotificationClick()
            19 -> (view as CardScreen.View).onRestorePinDismissed()
            20 -> (view as CardBarcodeScreen.View).onDialogButton()
            21 -> (view as CardDetailsScreen.View).cardAction()
            22 -> (view as CardInfoScreen.View).onGotoHistory()
            23 -> (view as MoreScreen.View).onCloseClicked()
            24 -> (view as ShowcaseScreen.View).onPurchaseTicketButtonClicked()
            25 -> (view as DocumentWalletScreen.View).onCloseClicked()
            26 -> (view as SendMessageScreen.View).pictureGetIntent()
            27 -> (view as EReceiptScreen.View).onShareClicked()
            28 -> (view as FilterScreen.View).saveIntent()
            else -> (view as ProfileSettingsScreen.View).openNotificationsDialog()
        }
        // The cast matches the declared return type of bind. No element is checked here, so an
        // item of an unexpected type fails only where it is later used.
        return intent as Observable<Any>
    }
}
