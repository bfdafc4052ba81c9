/*
 * Bundles four unrelated library callbacks in one object: a Crashlytics report JSON parser for a
 * thread entry, a Mosby intent binder, a Yandex Div tab height calculator factory and a Div value
 * validator. Only bind and isValid read kind, while a and getCardHeightCalculator behave the same
 * for every instance. In bind, kind picks which screen's View method supplies the intent
 * Observable, and in isValid it picks the rule a value must meet. The two methods number their
 * cases independently, so one kind can mean unrelated things in each, and each else branch catches
 * the numbers it does not list.
 */
package app.screen.binding

import android.util.JsonReader
import android.view.ViewGroup
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.ImmutableList
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen
import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingScreen
import com.selsalix.ui_scan_and_go.payment_result.success.SuccessPayScreen
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreen
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen
import com.yandex.div.json.ValueValidator
import com.yandex.div.view.tabs.DynamicCardHeightCalculator
import com.yandex.div.view.tabs.HeightCalculatorFactory
import com.yandex.div.view.tabs.ViewPagerFixedSizeLayout
import go.favorites.GoFavoritesScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.AuthorizedTabsScreen
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen

/** Shared implementation of several callbacks; [kind] selects which variant runs. */
class MultiDispatcher(val kind: Int) : CrashlyticsReportJsonTransform.a_2<CrashlyticsReport.Session.Event.Application.Execution.Thread>, MviBasePresenter.ViewIntentBinder<MvpView, Any>, HeightCalculatorFactory, ValueValidator<Any> {

    /**
     * Reads one JSON object into a Thread, accepting its keys in any order; the reader must sit at
     * the object's start, and on return it sits just past the closing brace.
     */
    override fun a(reader: JsonReader): CrashlyticsReport.Session.Event.Application.Execution.Thread? {
        // The builder collects values as keys arrive, so a key that appears twice calls its setter
        // again and the later value is the one built.
        var thread: CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // Unknown keys go to skipValue, which consumes the whole value including nested arrays
            // or objects, keeping the reader aligned on the next name.
            when(name) {
                "frames" -> {
                    val frames = ArrayList<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame>(
                    )
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each element goes to the static frame parser on the same reader, which
                        // must consume exactly one frame so that hasNext sees the next element or
                        // the array end.
                        frames.add(CrashlyticsReportJsonTransform.a(reader))
                    }
                    reader.endArray()
                    thread.setFrames(ImmutableList.from(frames))

                }
                "importance" -> {
                    thread.setImportance(reader.nextInt())

                }
                "name" -> {
                    thread.setName(reader.nextString())

                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return thread.build()
    }

    /**
     * Mosby calls bind to get the view's intent stream. Each branch casts the view to one screen's
     * View interface, so a binder used with another screen's view throws ClassCastException. Kinds
     * 0 and 9, and any number below 1 or above 28, reach else and need a TicketScreen.View. The
     * final cast to Observable<Any> is unchecked and only relabels the element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> {
      return when (kind){
          1 ->{
              (view as ShopSelectScreen.View).viewCreated()
          }
          2 ->{
              (view as ProductBucketCouponsScreen.View).hideCouponError()
          }
          3 ->{
              (view as ScanGoOnboardingScreen.View).onBackPressed()
          }
          4 ->{
              (view as SuccessPayScreen.View).onMoreClick()
          }
          5 ->{
              (view as ProductBucketScreen.View).closeClearDialog()
          }
          6 ->{
              (view as ProductBucketScreen.View).scanAgain()
          }
          7 ->{
              (view as FirstStepProductBucketScreen.View).showClearDialog()
          }
          8 ->{
              (view as FirstStepProductBucketScreen.View).transactionTime()
          }
          10 ->{
              (view as GoFavoritesScreen.View).onNextPageScrolled()
          }
          11 ->{
              (view as GoOrderDetailScreen.View).onDeleteBoundCardDialogDeclined()
          }
          12 ->{
              (view as GoOrderDetailScreen.View).onPaymentMethodDialogErrorRetry()
          }
          13 ->{
              (view as OrderCreationScreen.View).onWalletDialogStateDismissed()
          }
          14 ->{
              (view as OrderCreationScreen.View).onCustomerDialogBack()
          }
          15 ->{
              (view as GoProductListScreen.View).onGoToSparOnline()
          }
          16 ->{
              (view as GoProductListScreen.View).onAddressSearchDialogDismissed()
          }
          17 ->{
              (view as ProfileInputScreen.View).updateBirthdayIntent()
          }
          18 ->{
              (view as AuthorizedTabsScreen.View).onPopupAction()
          }
          19 ->{
              (view as BiometricInputScreen.View).onAddBiometryDialogDismissed()
          }
          20 ->{
              (view as BiometricInputScreen.View).pressRestorePinButton()
          }
          21 ->{
              (view as BonusesTransferScreen.View).onTransferDialogDismissed()
          }
          22 ->{
              (view as BonusesTransferScreen.View).onDialogCodeDigitRemove()
          }
          23 ->{
              (view as CardScreen.View).onEChecksBackdropDismiss()
          }
          24 ->{
              (view as CardBarcodeScreen.View).onBarcodeToQrButtonClicked()
          }
          25 ->{
              (view as CardBarcodeScreen.View).onClearSnackbar()
          }
          26 ->{
              (view as CardDetailsScreen.View).dialogDismissed()
          }
          27 ->{
              (view as CardInfoScreen.View).onProfileClick()
          }
          28 ->{
              (view as TicketScreen.View).onAttached()
          }
          else -> {
              (view as TicketScreen.View).onPurchaseCouponResultDialogDismissed()
          }
      } as Observable<Any>
    }

    /**
     * Ignores kind and builds a new DynamicCardHeightCalculator on each call, passing the root and
     * both measuring callbacks through unchanged.
     */
    override fun getCardHeightCalculator(root: ViewGroup, tabViewHeightFunction: HeightCalculatorFactory.MeasureTabHeightFn, tabCountFunction: HeightCalculatorFactory.GetTabCountFn): ViewPagerFixedSizeLayout.HeightCalculator {
        return DynamicCardHeightCalculator(root, tabViewHeightFunction, tabCountFunction)
    }

    /**
     * Each branch casts the value to the type its rule expects, so a value of another type throws
     * ClassCastException instead of returning false; a boxed Long, for instance, fails the Int
     * cast. Unlisted kinds such as 2, 3 or 5 fall to else and need a non-negative Int.
     */
    override fun isValid(value: Any): Boolean {
      return when (kind){
          // Kind 0 accepts any value without inspecting or casting it.
          0 ->{
              true
          }
          // String rules like this one reject only the empty string, so a single space passes.
          1 ->{
              (value as String).length >= 1
          }
          // Int rules like this one accept zero and every positive value, and -1 fails.
          4 ->{
              (value as Int) >= 0
          }
          7 ->{
              (value as String).length >= 1
          }
          9 ->{
              (value as Int) >= 0
          }
          10 ->{
              (value as Int) >= 0
          }
          // Inclusive range, so 0 and 360 pass while -1 and 361 fail.
          11 ->{
              (value as Int) in 0..360
          }
          12 ->{
              (value as Int) >= 0
          }
          13 ->{
              (value as Int) >= 0
          }
          14 ->{
              (value as String).length >= 1
          }
          15 ->{
              (value as Int) >= 0
          }
          // Strictly positive with no upper bound, so 0.0 fails and any larger value passes.
          16 ->{
              (value as Double) > 0.0
          }
          17 ->{
              (value as String).length >= 1
          }
          18 ->{
              (value as Int) >= 0
          }
          // Closed range shared with kind 21, so 0.0 and 1.0 both pass and 1.01 fails.
          20 ->{
              (value as Double) in 0.0..1.0
          }
          21 ->{
              (value as Double) in 0.0..1.0
          }
          24 ->{
              (value as String).length >= 1
          }
          25 ->{
              (value as Int) >= 0
          }
          26 ->{
              (value as Int) >= 0
          }
          27 ->{
              (value as Int) >= 0
          }
          else ->{
              (value as Int) >= 0
          }
      }
    }
}
