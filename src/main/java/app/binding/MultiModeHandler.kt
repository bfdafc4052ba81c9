/*
 * MultiModeHandler is one class that serves as a value validator, a cursor-to-value function, a
 * view-intent binder, a span-size callback and an RxJava predicate. The constructor's mode is its
 * only state, and each method reads it to pick a branch. The same number means something different
 * in each method. For example, mode 6 accepts non-negative Ints in isValid, binds purchase() in
 * bind and tests isLoading in test. So one instance is only useful for the interfaces whose
 * branches match the mode it was built with.
 */
package app.binding

import android.database.Cursor
import com.airbnb.epoxy.EpoxyModel
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreen
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.yandex.div.json.ValueValidator
import com.yandex.div.view.tabs.TabView
import go.GoPaymentResultScreen
import go.favorites.GoFavoritesScreen
import go.favorites.list.controller.GoFavoritesEpoxyController
import go.order.GoOrderHistoryScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import go.sharedcart.GoSharedCartScreen
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseScreen
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixScreen

/**
 * Mode is fixed at construction and never changes, so every call on an instance takes the same
 * branch of each method. Which interface an instance is handed to decides which of those branches
 * ever runs.
 */
class MultiModeHandler(val mode: Int) : ValueValidator<Any?>, SQLiteEventStore.a_2<Any?, Any?>,
        MviBasePresenter.ViewIntentBinder<MvpView, Any?>, TabView.a_2, EpoxyModel.SpanSizeOverrideCallback, Predicate<Any?> {
    /**
     * Modes 0, 1, 3, 5 and 6 cast the value to Int and accept zero and above. Any other mode casts
     * to String. A value of the wrong type, or null, throws instead of returning false.
     */
    override fun isValid(value: Any?): Boolean {
        when (mode) {
            0 -> {
                val range = value as Int
                return range >= 0
            }
            1 -> {
                val range = value as Int
                return range >= 0
            }
            3 -> {
                val range = value as Int
                return range >= 0
            }
            5 -> {
                val range = value as Int
                return range >= 0
            }
            6 -> {
                val range = value as Int
                return range >= 0
            }
        }
        // This is reached by every mode not listed above, including 2 and 4. It accepts any string
        // with at least one character, so mode 2 given "" returns false and given " " returns
        // true.
        val text = value as String
        return text.length >= 1
    }

    /**
     * Mode 0 reads only the next row's first column as a Long, and an empty cursor yields 0L.
     * Every other mode takes the blob path below. The cursor is left positioned after the rows it
     * consumed.
     */
    override fun apply(input: Any?): Any {
        when (mode) {
            0 -> {
                val cursor = input as Cursor
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
        }
        // Concatenates the first-column blobs of all rows into one array.
        val cursor = input as Cursor
        // There are two passes so the result can be allocated once at its exact size. For example,
        // rows of 3 and 2 bytes give a 5-byte array, with the second blob copied in at offset 3. A
        // cursor with no rows yields an empty array.
        val blobs = ArrayList<ByteArray>()
        var totalLength = 0
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(0)
            blobs.add(blob)
            totalLength += blob.size
        }
        val result = ByteArray(totalLength)
        var offset = 0
        for (index in 0 until blobs.size) {
            val part = blobs[index]
            System.arraycopy(part, 0, result, offset, part.size)
            offset += part.size
        }
        return result
    }

    /**
     * The view must be the screen type that matches mode, or the cast throws. Modes 0, 1, 9, 12
     * and any unlisted number all bind RaltalixScreen.onRetry.
     */
    override fun bind(view: MvpView): Observable<Any?> {
        val intent: Observable<*> = when (mode) {
            13 -> {
                (view as GoOrderHistoryScreen.View).onRateOrderClicked()
            }
            14 -> {
                (view as GoOrderDetailScreen.View).onGooglePayStatus()
            }
            15 -> {
                (view as GoOrderDetailScreen.View).onPaymentMethodDialogButton()
            }
            16 -> {
                (view as OrderCreationScreen.View).onPaymentMethodClicked()
            }
            17 -> {
                (view as OrderCreationScreen.View).onDeleteBoundCardDialogDeclined()
            }
            18 -> {
                (view as GoProductListScreen.View).onRefreshContentClicked()
            }
            19 -> {
                (view as GoProductListScreen.View).onBarcodeSearchClicked()
            }
            20 -> {
                (view as GoSharedCartScreen.View).onInformationDialogDismissed()
            }
            21 -> {
                (view as PasswordInputScreen.View).restorePasswordIntent()
            }
            22 -> {
                (view as BonusesTransferScreen.View).onDialogBackPressed()
            }
            23 -> {
                (view as BonusesTransferScreen.View).onPhoneNumberPicked()
            }
            24 -> {
                (view as CardScreen.View).onWalletBannerClick()
            }
            25 -> {
                (view as CardScreen.View).onRaltalixScrollAnalyticService()
            }
            26 -> {
                (view as CardDetailsScreen.View).attachCardIntent()
            }
            27 -> {
                (view as TicketScreen.View).onPlay()
            }
            28 -> {
                (view as ShowcaseScreen.View).onChipSelected()
            }
            11 -> {
                (view as GoFavoritesScreen.View).onToMuchProductsDialogDismissed()
            }
            10 -> {
                (view as GoPaymentResultScreen.View).onSecondButtonClicked()
            }
            8 -> {
                (view as SecondStepProductBucketScreen.View).goToFirstStep()
            }
            7 -> {
                (view as SecondStepProductBucketScreen.View).cloneByKey()
            }
            6 -> {
                (view as SecondStepProductBucketScreen.View).purchase()
            }
            5 -> {
                (view as FirstStepProductBucketScreen.View).dismissClearBucketDialog()
            }
            4 -> {
                (view as ProductBucketScreen.View).removeAllProductsFromCard()
            }
            3 -> {
                (view as ProductBucketCouponsScreen.View).refreshCouponList()
            }
            2 -> {
                (view as ScannerScreen.View).qrScanned()
            }
            else -> {
                (view as RaltalixScreen.View).onRetry()
            }
        }
        // The when produces an Observable<*>, and this cast is unchecked. The emitted items are
        // not checked against Any?, so the stream is passed on exactly as the screen returned it.
        @Suppress("UNCHECKED_CAST")
        return intent as Observable<Any?>
    }

    override fun a(): Int {
        return Int.MAX_VALUE
    }

    /**
     * This ignores mode, so every instance reports the same span size, whatever
     * GoFavoritesEpoxyController.singleSpan returns for these arguments.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return GoFavoritesEpoxyController.singleSpan(totalSpanCount, position, itemCount)
    }

    /**
     * Modes 0 to 6 each expect a specific item type and throw on any other. Every other mode
     * treats the item as a String query and passes it only when it is shorter than 3 characters.
     * So "ab" and "" pass, and "abc" fails.
     */
    override fun test(item: Any?): Boolean {
        when (mode) {
            4 -> {
                return (item as LceStateGeneric<*, *>).isContent
            }
            6 -> {
                val lce = item as LceStateGeneric<*, *>
                return lce.isLoading
            }
            0 -> {
                item as WalletAccountResult
                return item.banner != null
            }
            1 -> {
                // The item must be a Pair of a story id and a list. The result is false when no
                // story in the list has a matching id, and otherwise it follows that story's
                // isRequired.
                @Suppress("UNCHECKED_CAST")
                val (storyId, stories) = item as Pair<Int?, List<StoryPreview>>
                val currentStory = stories.find { it.id == storyId }
                return currentStory != null && currentStory.isRequired
            }
            2 -> {
                item as TicketModel
                return item.type == TicketType.Partner
            }
            3 -> {
                val it = item as LceStateGeneric<*, *>
                return it.content != null
            }
            5 -> {
                val it = item as LceStateGeneric<*, *>
                // Mode 5 demands both the mode 4 check and the mode 3 check, so a content state
                // whose content is null fails.
                return (it.isContent && it.content != null)
            }
        }
        item as String
        val queryLength = item.length
        return queryLength < 3
    }
}
