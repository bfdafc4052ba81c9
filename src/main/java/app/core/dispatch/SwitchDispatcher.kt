/*
 * One object serves seven callback interfaces. apply, isValid and bind choose their behaviour from
 * the constructor's kind. parse, then, get and getCardHeightCalculator act the same for every
 * kind. Each call takes its input from the caller and returns a result directly, and the only
 * state is the immutable kind, so calls can come in any order. Inputs are cast to the type the
 * chosen branch expects, so pairing a kind with the wrong input type throws a ClassCastException.
 */
package app.core.dispatch

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import android.view.ViewGroup

import app.callbacks2.MultiModeHandler

import com.amplitude.util.Provider
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_scan_and_go.product.ProductScreen
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.yandex.div.json.ValueValidator
import com.yandex.div.view.tabs.HeightCalculatorFactory
import com.yandex.div.view.tabs.MaxCardHeightCalculator
import com.yandex.div.view.tabs.ViewPagerFixedSizeLayout

import go.favorites.GoFavoritesScreen
import go.order.GoOrderHistoryScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import go.sharedcart.GoSharedCartScreen

import io.reactivex.Observable

import okhttp3.OkHttpClient

import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseScreen
import ru.ralvodex.dallavik.ui.help.mvi.main.HelpScreen
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeScreen
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptScreen

/**
 * Serves several callback interfaces at once; [kind] selects the behaviour of each.
 */
class SwitchDispatcher(val kind: Int) :
    Provider<Any>,
    SQLiteEventStore.Function<Any, Any>,
    CrashlyticsReportJsonTransform.ObjectParser<Any>,
    Continuation<Any, Any>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any>,
    HeightCalculatorFactory,
    ValueValidator<Any> {

    /**
     * Reads one JSON object into a binary image record. Keys other than the four known ones are
     * skipped, and any missing key leaves its builder field unset.
     */
    override fun parse(reader: JsonReader): Any {
        val builder = CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder()
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched by exact name. The uuid value arrives as Base64 text with no line
            // wrapping and is decoded to bytes before it is set.
            when (reader.nextName()) {
                "name" -> builder.setName(reader.nextString())
                "size" -> builder.setSize(reader.nextLong())
                "uuid" -> builder.setUuidFromUtf8Bytes(Base64.decode(reader.nextString(), Base64.NO_WRAP))
                "baseAddress" -> builder.setBaseAddress(reader.nextLong())
                else -> reader.skipValue()
            }
        }
        // Consuming the closing brace leaves the reader just past this object, so an enclosing
        // array or object can go on reading.
        reader.endObject()
        return builder.build()
    }

    /**
     * Kind 2 takes a SQLiteDatabase and returns the list built from the query cursor. Every other
     * kind takes a Cursor and returns true only when it has at least one row, so an empty cursor
     * gives false.
     */
    override fun apply(input: Any): Any {
        return when (kind) {
            2 -> {
                val database = input as SQLiteDatabase
                // The join gives one row per event, so distinct collapses the duplicates: a
                // context with three events is listed once, not three times. Contexts that have no
                // events are left out. The empty argument array matches a query with no
                // placeholders.
                SQLiteEventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    MultiModeHandler(0)
                ) as List<*>
            }
            else -> (input as Cursor).count > 0
        }
    }

    /**
     * Kinds 0, 1, 7 and 11 and any unlisted kind all require a non-empty String, since length > 0
     * and length >= 1 agree. Kind 14 accepts an Int from 0 to 360 inclusive, so 360 passes and 361
     * fails. The other listed kinds accept any Int of zero or more.
     */
    override fun isValid(value: Any): Boolean {
        return when (kind) {
            0 -> (value as String).length > 0
            1, 7, 11 -> (value as String).length >= 1
            14 -> (value as Int) in 0..360
            2, 5, 6, 8, 9, 12, 13, 19, 21, 22, 23, 25, 27, 28 -> (value as Int) >= 0
            else -> (value as String).length >= 1
        }
    }

    /**
     * The task's outcome is never read, and every call returns -1.
     */
    override fun then(task: Task<Any>): Any = -1

    /**
     * Each branch yields an Observable of a screen-specific type, so casting it to Observable<Any>
     * is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(
        view: MvpView
    ): Observable<Any> {
        // The kind picks one intent stream from the view, which must be the matching screen's
        // View. Kinds 0 to 5, kind 12, negative kinds and any kind above 28 fall through to the
        // EReceiptScreen branch.
        return when (kind) {
            6 -> (view as ShopSelectScreen.View).shopSelected()
            7 -> (view as ScannerScreen.View).goHomePressed()
            8 -> (view as ProductScreen.View).goToProductBucket()
            9 -> (view as SecondStepProductBucketScreen.View).goToWebPage()
            10 -> (view as SecondStepProductBucketScreen.View).goToCouponScreen()
            11 -> (view as SecondStepProductBucketScreen.View).resumeTimer()
            13 -> (view as GoFavoritesScreen.View).onAddressSearchInput()
            14 -> (view as GoOrderHistoryScreen.View).onOrderClicked()
            15 -> (view as GoOrderDetailScreen.View).onRatingChanged()
            16 -> (view as OrderCreationScreen.View).onSelectRecipientClicked()
            17 -> (view as OrderCreationScreen.View).onPaymentMethodDialogDismissed()
            18 -> (view as GoProductListScreen.View).onNextPageScrolled()
            19 -> (view as GoProductListScreen.View).onToMuchProductsDialogDismissed()
            20 -> (view as GoSharedCartScreen.View).onSelectAllCheckboxChanged()
            21 -> (view as PasswordInputScreen.View).savePasswordIntent()
            22 -> (view as BonusesTransferScreen.View).onSmsCode()
            23 -> (view as CardScreen.View).onRaltalixClicked()
            24 -> (view as MoreScreen.View).onReceivedError()
            25 -> (view as TicketScreen.View).onApplyTicketAlertDialogDeclineButton()
            26 -> (view as ShowcaseScreen.View).onRetry()
            27 -> (view as HelpScreen.View).writeMessageIntent()
            28 -> (view as ChequeScreen.View).onSendRatingClicked()
            else -> (view as EReceiptScreen.View).onReceivedError()
        } as Observable<Any>
    }

    /**
     * Each call builds a new OkHttpClient, and nothing is kept between calls.
     */
    override fun get(): Any = OkHttpClient()

    override fun getCardHeightCalculator(
        group: ViewGroup,
        measureTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
        getTabCount: HeightCalculatorFactory.GetTabCountFn
    ): ViewPagerFixedSizeLayout.HeightCalculator {
        // The arguments pass straight to MaxCardHeightCalculator, and kind plays no part.
        return MaxCardHeightCalculator(group, measureTabHeight, getTabCount)
    }
}
