/*
 * Combines four callback roles behind one constructor integer: an installer-name extractor for
 * Firebase library version reporting, a Single source that yields the Firebase Messaging token, an
 * MVI view intent binder and a value validator. Only bind and isValid look at kind; extract and
 * subscribe behave the same for every instance. As in the other binders, each branch casts its
 * input to the type its kind expects, so pairing a kind with the wrong object throws
 * ClassCastException at call time.
 */
package app.binding

import android.content.Context

import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.yandex.div.json.ValueValidator

import go.favorites.GoFavoritesScreen
import go.order.GoOrderHistoryScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import go.sharedcart.GoSharedCartScreen

import io.reactivex.Observable
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import app.callbacks2.CallbackDispatcher
import app.callbacks3.CallbackAdapter

import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.WelcomeScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixScreen
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeScreen
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardScreen

// kind selects which validator or view intent this instance provides
class ShopIntentBinder(@JvmField val kind: Int) :
    ValueValidator<Any>, LibraryVersionComponent.VersionExtractor<Context>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any>, SingleOnSubscribe<Any> {


    /**
     * Asks the package manager which app installed this package; when none is recorded the lookup
     * yields null and an empty string is returned instead of calling FirebaseCommonRegistrar.a.
     */
    override fun extract(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // Only a non-null installer name is passed on, and whatever FirebaseCommonRegistrar.a
        // returns for it becomes the extracted value.
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }


    /**
     * Requests the current messaging token and attaches two listeners that both receive the
     * emitter: a completion listener, which the task runs on success and on failure alike, and a
     * failure listener, which runs only when the task fails.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(CallbackDispatcher(emitter, 6))
            .addOnFailureListener(CallbackAdapter(emitter))
    }


    /**
     * Kinds 0 and 17 have no branch of their own, so, like any kind below 1 or above 28, they fall
     * through to the loyalty card scan intent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(v: MvpView): Observable<Any> {
        return when (kind) {
            // Kinds 1 to 5 bind price checker and scan-and-go screens; each view must implement
            // the interface named in its branch or the cast throws.
            1 -> (v as ShopSelectScreen.View).onBackdropDismissed()
            2 -> (v as ScannerScreen.View).goToProductBucket()
            3 -> (v as FirstStepProductBucketScreen.View).scanAgain()
            4 -> (v as SecondStepProductBucketScreen.View).goBackToPaymentMethods()
            5 -> (v as SecondStepProductBucketScreen.View).dismissSnackbar()
            // Kinds 6 to 8 share the favorites view type and differ only in which of its intents
            // they read.
            6 -> (v as GoFavoritesScreen.View).onProductDecremented()
            7 -> (v as GoFavoritesScreen.View).onChangeAddressClicked()
            8 -> (v as GoFavoritesScreen.View).onMyAddressesClicked()
            9 -> (v as GoOrderHistoryScreen.View).onBackPressed()
            10 -> (v as GoOrderDetailScreen.View).onPaymentMethodDelete()
            11 -> (v as GoOrderDetailScreen.View).onRatingDialogFeedbackClicked()
            12 -> (v as OrderCreationScreen.View).onPaymentMethodSelected()
            13 -> (v as OrderCreationScreen.View).onRefresh()
            14 -> (v as GoProductListScreen.View).onCameraPermissionDenied()
            15 -> (v as GoProductListScreen.View).onAddressSearchInput()
            16 -> (v as GoSharedCartScreen.View).onCloseButtonClicked()
            18 -> (v as WelcomeScreen.View).showPhoneAuthIntent()
            19 -> (v as BonusesTransferScreen.View).onContactPick()
            20 -> (v as CardBarcodeScreen.View).showTicketsIntent()
            21 -> (v as CardDetailsScreen.View).onSharedAccountMoreIntent()
            22 -> (v as CardInfoScreen.View).onHideFillProfile()
            23 -> (v as TicketScreen.View).onBuyTicketAlertDialogConfirmButton()
            24 -> (v as TicketScreen.View).onTicketPromoDialogDoNotShowAgain()
            25 -> (v as RaltalixScreen.View).onNewsClicked()
            26 -> (v as SendMessageScreen.View).sendMessageIntent()
            27 -> (v as ChequeScreen.View).onClearError()
            28 -> (v as PurchaseHistoryScreen.View).emptyButtonClicked()
            else -> (v as AddLoyaltyCardScreen.View).scanLoyaltyCard()
        } as Observable<Any>
    }


    /**
     * Only kind 2 differs from the rest: kinds 1, 3 and every unlisted kind, including 0 and
     * negatives, require a non-negative Int.
     */
    override fun isValid(value: Any): Boolean = when (kind) {
        1 -> {
            val v = value as Int
            v >= 0
        }
        2 -> {
            // Inclusive on both ends, so 0.5 and 1.0 pass while -0.1 fails; a non-Double value
            // throws on the cast.
            val v = value as Double
            v >= 0.0 && v <= 1.0
        }
        3 -> {
            val v = value as Int
            v >= 0
        }
        else -> {
            val v = value as Int
            v >= 0
        }
    }
}
