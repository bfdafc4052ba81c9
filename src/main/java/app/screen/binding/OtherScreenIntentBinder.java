/*
 * Adapts one small class to three callback interfaces: a Crashlytics JSON object parser, a Mosby
 * view-intent binder and a Div preloader callback. The int given at construction never changes and
 * matters only to bind. bind casts the attached view to one screen's View interface and returns
 * one of its intent Observables, so each instance yields exactly one intent. parse hands the
 * reader straight to a library helper and finish does nothing, so neither depends on the id.
 */
package app.screen.binding;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen;
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen;
import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingScreen;
import com.selsalix.ui_scan_and_go.payment_result.success.SuccessPayScreen;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreen;
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen;
import com.yandex.div.core.view2.DivPreloader;

import go.orderdetail.GoOrderDetailScreen;
import go.ordering.OrderCreationScreen;
import go.productlist.GoProductListScreen;

import io.reactivex.Observable;

import ru.ralvodex.dallavik.ui.apprate.mvi.apprate.AppRateScreen;
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen;
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen;
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen;
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen;
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsScreen;
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoScreen;
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen;
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseScreen;
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen;
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen;
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen;

public final class OtherScreenIntentBinder implements CrashlyticsReportJsonTransform.ObjectParser, MviBasePresenter.ViewIntentBinder, DivPreloader.Callback {
    // Selects which screen intent this binder exposes.
    public final int id;

    /**
     * Any int is accepted here; ids with no case in bind, such as 8, reach its default branch
     * rather than failing at construction.
     */
    public OtherScreenIntentBinder(int id) {
        this.id = id;
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        // Returns whatever the library helper produces for this reader, with no reading done in
        // this method.
        return CrashlyticsReportJsonTransform.b(jsonReader);
    }

    /**
     * Mosby's MviBasePresenter calls this with the attached view to get the stream for one intent.
     * The view must implement the screen interface for this id or the cast throws
     * ClassCastException. Several ids share a screen, for example 5 and 6 the product bucket, 9
     * and 10 the order detail, and 24 and 25 the ticket pages.
     */
    @Override // com.hannesdorfmann.mosby3.mvi.MviBasePresenter.ViewIntentBinder
    public final Observable bind(MvpView mvpView) {
        Observable intent;
        // Case order does not affect matching: default sits after case 7 but is taken only for ids
        // with no case, which are 8, anything below 1 and anything above 28.
        switch (this.id) {
            case 1:
                intent = ((ScannerScreen.View) mvpView).canceledBackDrop();
                break;
            case 2:
                intent = ((ProductBucketCouponsScreen.View) mvpView).clearCoupon();
                break;
            case 3:
                intent = ((ScanGoOnboardingScreen.View) mvpView).changeOnboardingPageIntent();
                break;
            case 4:
                intent = ((SuccessPayScreen.View) mvpView).onHistoryClick();
                break;
            case 5:
                intent = ((ProductBucketScreen.View) mvpView).showClearDialog();
                break;
            case 6:
                intent = ((ProductBucketScreen.View) mvpView).incrementProductFromBucket();
                break;
            case 7:
                intent = ((FirstStepProductBucketScreen.View) mvpView).stopTimerAndGoToProductBucket();
                break;
            // Every unlisted id binds the history filter's period-end intent, so it throws
            // ClassCastException unless the view is that filter screen.
            default:
                intent = ((FilterScreen.View) mvpView).concretePeriodEndChanges();
                break;
            case 9:
                intent = ((GoOrderDetailScreen.View) mvpView).onDeleteBoundCardDialogConfirmed();
                break;
            case 10:
                intent = ((GoOrderDetailScreen.View) mvpView).onPaymentMethodSelected();
                break;
            case 11:
                intent = ((OrderCreationScreen.View) mvpView).onWalletDialogStateButtonClicked();
                break;
            case 12:
                intent = ((OrderCreationScreen.View) mvpView).onCustomerDialogDismissed();
                break;
            case 13:
                intent = ((GoProductListScreen.View) mvpView).onProductFavoriteButtonClicked();
                break;
            case 14:
                intent = ((GoProductListScreen.View) mvpView).onAddressSearchItemSelected();
                break;
            case 15:
                intent = ((AppRateScreen.View) mvpView).pushMore();
                break;
            case 16:
                intent = ((BiometricInputScreen.View) mvpView).onAddBiometryDialogNegativeButton();
                break;
            case 17:
                intent = ((BiometricInputScreen.View) mvpView).pressDelIntent();
                break;
            case 18:
                intent = ((BonusesTransferScreen.View) mvpView).onBackPressed();
                break;
            case 19:
                intent = ((CardScreen.View) mvpView).onStoryClicked();
                break;
            case 20:
                intent = ((CardScreen.View) mvpView).onEChecksBackdropConfirmButton();
                break;
            case 21:
                intent = ((CardBarcodeScreen.View) mvpView).onTicketDialogButton();
                break;
            case 22:
                intent = ((CardDetailsScreen.View) mvpView).dialogButtonClicked();
                break;
            case 23:
                intent = ((CardInfoScreen.View) mvpView).onRefresh();
                break;
            case 24:
                intent = ((TicketScreen.View) mvpView).onRefresh();
                break;
            case 25:
                intent = ((TicketScreen.View) mvpView).onPurchaseCouponResultDialogButton();
                break;
            case 26:
                intent = ((ShowcaseScreen.View) mvpView).onPurchaseTicketAlertDialogConfirmButton();
                break;
            case 27:
                intent = ((DocumentWalletScreen.View) mvpView).onCheckPermission();
                break;
            case 28:
                intent = ((SendMessageScreen.View) mvpView).changePictureIntent();
                break;
        }
        // Returned raw; the element type is whatever the chosen view method declares.
        return intent;
    }

    /**
     * hasErrors is ignored, so a failed preload is handled the same as a successful one here.
     */
    @Override // com.yandex.div.core.view2.DivPreloader.Callback
    public final void finish(boolean hasErrors) {
        // Nothing to do once preloading ends.
    }
}
