package app.callbacks2

import android.database.Cursor
import android.util.JsonReader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_scan_and_go.product.ProductScreen
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen
import com.yandex.div.json.JsonParser
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ValueValidator
import go.GoPaymentResultScreen
import go.favorites.GoFavoritesScreen
import go.order.GoOrderHistoryScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import go.sharedcart.GoSharedCartScreen
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.isNeedUpdated
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.AuthorizedTabsScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseScreen
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen
import ru.ralvodex.dallavik.ui.help.mvi.main.HelpScreen
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen

/**
 * Implements several single-method callback interfaces at once;
 * [kind] selects the behaviour of each instance.
 */
class OperationHandler(@JvmField val kind: Int) :
    SQLiteEventStore.a_2,
    CrashlyticsReportJsonTransform.a_2,
    Continuation<Any?, Any?>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any?>,
    JsonParser.a_2,
    ValueValidator<Any?>,
    Predicate<Any?> {
    override fun isValid(value: Any?): Boolean = when (kind) {
        0, 1 -> true
        // A string passes only when it is non-empty: "" fails and "a" passes.
        2, 8, 10, 11, 15, 23 -> (value as String).length >= 1
        // Zero counts as valid, so 0 passes and -1 fails.
        3, 4, 5, 6, 7, 9, 12, 13, 16, 17, 24, 26, 27 -> (value as Int) >= 0
        // The bound is strict here: 0.0 fails and 0.5 passes.
        14 -> (value as Double) > 0
        // The range is inclusive at both ends: 0.0 and 1.0 pass, 1.01 fails. Unlisted kinds such
        // as 19 or 21 fall to the else branch and are checked as non-negative Ints.
        18, 20 -> (value as Double) >= 0 && (value as Double) <= 1
        else -> (value as Int) >= 0
    }


    /**
     * Each kind maps to one check, and each branch casts the value to the type it expects, so a
     * value of another type throws ClassCastException instead of returning false. Kinds 0 and 1
     * accept any value, including null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any?): Boolean = when (kind) {
        // Kinds 0 and 1 behave the same way. They reject GuestState values and let every other
        // value through, including null.
        0 -> value !is GuestState
        1 -> value !is GuestState
        // The value passes only when the state is content and its content is not null. A content
        // state with null content is filtered out.
        2 -> (value as LceStateGeneric<*, *>).let { it.isContent && it.content != null }
        // The Boolean flag is tested first, so isNeedUpdated runs only when the flag is false. The
        // value passes only when the flag is false and the VersionInfo needs an update.
        3 -> !(value as Pair<VersionInfo, Boolean>).second && isNeedUpdated((value as Pair<VersionInfo, Boolean>).first)
        // Only tickets whose statusType equals 3 pass.
        4 -> (value as TicketModel).statusType == 3
        // The value passes only while the keyboard is reported closed.
        5 -> !(value as PurchasesScreen.KeyboardToggleData).open
        6 -> (value as LceStateGeneric<*, *>).isContent
        7 -> (value as LceStateGeneric<*, *>).isContent
        8 -> (value as LceStateGeneric<*, *>).isContent
        // Unlike kinds 2 and 13 onward, this branch checks the content with the isNotNull helper
        // instead of a direct null comparison.
        9 -> (value as LceStateGeneric<*, *>).let { it.isContent && isNotNull(it.content) }
        // Kind 10 inverts the content check, so it passes every non-content state.
        10 -> !(value as LceStateGeneric<*, *>).isContent
        11 -> (value as LceStateGeneric<*, *>).isContent
        12 -> (value as LceStateGeneric<*, *>).let { it.isContent && isNotNull(it.content) }
        else -> (value as LceStateGeneric<*, *>).let { it.isContent && it.content != null }
    }

    /**
     * The task and kind are not used. Every call returns the Int 403 whatever the task produced.
     */
    override fun then(task: Task<Any?>): Any? {
        FcmBroadcastProcessor.c
        return 403
    }

    /**
     * The call delegates straight to the static reader, so kind has no effect here.
     */
    override fun a(input: JsonReader): Any? = CrashlyticsReportJsonTransform.a(input)

    /**
     * The cursor moves one row per call, and the result tells whether a row exists there. Repeated
     * calls walk the rows until the result is false.
     */
    override fun apply(input: Any) = (input as Cursor).moveToNext()

    // Parsing errors are ignored.
    override fun b(e: ParsingException?) {}

    /**
     * The view must be the screen type that matches its kind, or the cast throws. Kinds 0, 1, 2
     * and 8, and any kind above 28, fall to the else branch and bind AddLoyaltyCardScreen. The
     * final cast widens each intent stream to Observable<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any?> = when (kind) {
        3 -> (view as ShopSelectScreen.View).listRefreshed()
        4 -> (view as ScannerScreen.View).errorShown()
        5 -> (view as ProductScreen.View).addProductToBucket()
        6 -> (view as SecondStepProductBucketScreen.View).timeToTransaction()
        7 -> (view as ScanGoWebPayScreen.View).checkStatus()
        9 -> (view as GoPaymentResultScreen.View).onCloseClicked()
        10 -> (view as GoFavoritesScreen.View).onAddressSearchItemSelected()
        11 -> (view as GoOrderHistoryScreen.View).onOrderPayClicked()
        12 -> (view as GoOrderDetailScreen.View).onGooglePayResult()
        // Two kinds can share one screen and still bind different intents. Kinds 12 and 13 both
        // use GoOrderDetailScreen.
        13 -> (view as GoOrderDetailScreen.View).onSendRatingClicked()
        14 -> (view as OrderCreationScreen.View).onReplacementOptionsClicked()
        15 -> (view as OrderCreationScreen.View).onCustomerSelected()
        16 -> (view as GoProductListScreen.View).onLastPageRetryClicked()
        17 -> (view as GoSharedCartScreen.View).onSharedCartOptionDialogPositiveButton()
        18 -> (view as PasswordInputScreen.View).passwordErrorDismissed()
        19 -> (view as AuthorizedTabsScreen.View).openSelectedTabIntent()
        20 -> (view as CardScreen.View).onRaltalixNewsClicked()
        21 -> (view as CardDetailsScreen.View).refresh()
        22 -> (view as TicketScreen.View).onOpenTicket()
        23 -> (view as TicketScreen.View).onReload()
        24 -> (view as ShowcaseScreen.View).onPagingRetry()
        25 -> (view as ShowcaseScreen.View).onPurchaseCouponResultDialogButton()
        26 -> (view as DocumentWalletScreen.View).onPageFinished()
        27 -> (view as HelpScreen.View).showAboutAppIntent()
        28 -> (view as ProductRatingScreen.View).onEvaluationClickListener()
        else -> (view as AddLoyaltyCardScreen.View).loyaltyInit()
    } as Observable<Any?>

}
