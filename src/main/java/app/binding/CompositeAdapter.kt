/*
 * Gathers several unrelated callbacks in one class with an integer kind fixed at construction.
 * bind maps kind to one screen's intent stream and isValid maps it to one field check, while
 * compare, extract and shouldRetry ignore kind. Every method casts its untyped arguments to the
 * concrete types it expects, so a caller must pass matching objects or get ClassCastException.
 * Kind is the only state, and it never changes.
 */
package app.binding

import android.content.Context
import android.net.wifi.ScanResult
import android.text.TextUtils

import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.huawei.location.crowdsourcing.common.util.yn
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_scan_and_go.product.ProductScreen
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.yandex.div.json.ValueValidator
import com.yandex.div2.DivTabsTemplate
import com.yandex.div2.DivText
import com.yandex.div2.DivTextTemplate
import com.yandex.div2.IntegerVariableTemplate

import go.favorites.GoFavoritesScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen

import io.reactivex.Observable

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpScreen
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputScreen
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixScreen
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen

// Implements several unrelated callbacks; the ones that vary pick their behaviour by kind.
class CompositeAdapter(
    val kind: Int
) : ValueValidator<Any?>,
    RetryStrategy<Any, Any>,
    LibraryVersionComponent.VersionExtractor<Any>,
    yn<Any>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * Kinds 0 to 2, negative kinds and anything above 28 bind DocumentWalletScreen's onRetry. A
     * view that is not the expected screen View type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> {
        // For example, kind 7 casts view to SecondStepProductBucketScreen.View and returns its
        // bonusesAtStart stream; each result is cast to Observable<Any> without a generic check.
        return when (kind) {
            3 -> (view as ShopSelectScreen.View).onBackdropClickCreateNew()
            4 -> (view as ScannerScreen.View).goToFirstStep()
            5 -> (view as ProductScreen.View).decrementProductFromBucket()
            6 -> (view as SecondStepProductBucketScreen.View).updateEmail()
            7 -> (view as SecondStepProductBucketScreen.View).bonusesAtStart()
            8 -> (view as GoFavoritesScreen.View).onBackClicked()
            9 -> (view as GoFavoritesScreen.View).onPickAddressBackButton()
            10 -> (view as GoOrderDetailScreen.View).onCancelOrderDialogDismissed()
            11 -> (view as OrderCreationScreen.View).onBackPressed()
            12 -> (view as OrderCreationScreen.View).onReplacementOptionsDialogDismissed()
            13 -> (view as GoProductListScreen.View).onProductIncremented()
            14 -> (view as GoProductListScreen.View).onCameraPermissionGranted()
            15 -> (view as GoProductListScreen.View).onPickAddressDialogDismissed()
            16 -> (view as OtpScreen.View).backPressed()
            17 -> (view as PasswordInputScreen.View).confirmedBackNavigation()
            18 -> (view as PhoneInputScreen.View).phoneErrorDismissed()
            19 -> (view as PhoneInputScreen.View).openTermsIntent()
            20 -> (view as ProfileInputScreen.View).onTextChanged()
            21 -> (view as BiometricInputScreen.View).pressNumberIntent()
            22 -> (view as BonusesTransferScreen.View).onSmsReceived()
            23 -> (view as CardScreen.View).onAttached()
            24 -> (view as CardBarcodeScreen.View).gotoShowcase()
            25 -> (view as CardDetailsScreen.View).onSharedAccountsIntent()
            26 -> (view as TicketScreen.View).onBuyTicketDialogDismissed()
            27 -> (view as TicketScreen.View).onTicketPromoDialogButton()
            28 -> (view as RaltalixScreen.View).onCloseClicked()
            else -> (view as DocumentWalletScreen.View).onRetry()
        } as Observable<Any>
    }

    /**
     * Two scan results are equal only when both BSSID and timestamp match. TextUtils.equals treats
     * two null BSSIDs as equal, so two such results with the same timestamp compare equal.
     */
    override fun compare(left: Any, right: Any): Boolean {
        left as ScanResult
        right as ScanResult
        return TextUtils.equals(left.BSSID, right.BSSID) && left.timestamp == right.timestamp
    }

    /**
     * Returns the minimum SDK level as decimal text, so 21 becomes "21"; if applicationInfo is
     * null, the literal below is returned instead.
     */
    override fun extract(input: Any): String {
        (input as Context).applicationInfo?.let { return it.minSdkVersion.toString() }
        return ""
    }

    // Repeats the request against the redirect target, or stops when there is none.
    override fun shouldRetry(
        backendRequest: Any,
        backendResponse: Any
    ): Any? {
        // Both casts throw if other request or response types are passed. Only the response's b
        // field is read to choose between following and stopping.
        backendRequest as y1.b.a_2
        backendResponse as y1.b.b_2
        return backendResponse.b?.let { url ->
            Logging.d("CctTransportBackend", "Following redirect to: %s", url)
            // Only the target changes: b and c are copied from the original request into the new
            // one.
            y1.b.a_2(url, backendRequest.b, backendRequest.c)
        }
    }

    /**
     * Kind 0, like any kind other than 1 to 3, falls to else and requires a non-empty string.
     * Kinds 2 and 3 accept zero and every positive Int.
     */
    override fun isValid(value: Any?): Boolean {
        return when (kind) {
            1 -> DivTabsTemplate.run { (value as String).length >= 1 }
            2 -> DivText.Range.run { (value as Int) >= 0 }
            3 -> DivTextTemplate.RangeTemplate.run { (value as Int) >= 0 }
            else -> IntegerVariableTemplate.run { (value as String).length >= 1 }
        }
    }
}
