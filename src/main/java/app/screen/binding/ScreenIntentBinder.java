/*
 * Combines three roles in one class: it parses a JSON object into a Crashlytics files-payload
 * File, acts as a Div histogram filter, and serves as a Mosby view-intent binder. The id given at
 * construction affects only bind. bind casts the attached view to one screen's View interface and
 * returns one intent Observable from it. parse and report behave the same for every id. parse
 * consumes exactly one JSON object from the reader, and report answers false for every histogram
 * name.
 */
package app.screen.binding;

import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen;
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen;
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen;
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen;
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayScreen;
import com.yandex.div.histogram.HistogramFilter;

import go.favorites.GoFavoritesScreen;
import go.order.GoOrderHistoryScreen;
import go.orderdetail.GoOrderDetailScreen;
import go.ordering.OrderCreationScreen;

import io.reactivex.Observable;

import java.io.IOException;

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpScreen;
import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.WelcomeScreen;
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen;
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen;
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen;
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseScreen;
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixScreen;
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen;
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryScreen;
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeScreen;
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;

public final class ScreenIntentBinder implements CrashlyticsReportJsonTransform.ObjectParser, MviBasePresenter.ViewIntentBinder, HistogramFilter {
    // Selects which screen intent this binder exposes.
    public final int id;

    /**
     * Any id is accepted; unlisted ids such as 6 reach bind's default branch.
     */
    public ScreenIntentBinder(int id) {
        this.id = id;
    }

    /**
     * The reader must be positioned at the start of an object, since beginObject throws otherwise;
     * on return the reader sits just past that object's closing brace.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
        // Fields go into the builder as they are met, so key order in the JSON does not matter.
        CrashlyticsReport.FilesPayload.File.Builder builder = CrashlyticsReport.FilesPayload.File.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("filename")) {
                builder.setFilename(jsonReader.nextString());
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // contents arrives as Base64 text and is stored as the decoded bytes; text that is
                // not valid Base64 makes Base64.decode throw IllegalArgumentException.
                builder.setContents(Base64.decode(jsonReader.nextString(), 2));
            }
        }
        // Consumes the closing brace; if more names remained, hasNext would still be true, so the
        // loop above always exhausts the object first.
        jsonReader.endObject();
        return builder.build();
    }

    /**
     * Returns false whatever the name, including an empty one.
     */
    @Override // com.yandex.div.histogram.HistogramFilter
    public final boolean report(String histogramName) {
        HistogramFilter.Companion companion = HistogramFilter.Companion.a;
        return false;
    }

    /**
     * Mosby's MviBasePresenter calls this with the attached view to get one intent stream. The
     * view must implement the screen interface for this id or the cast throws ClassCastException.
     * Ids 7, 8 and 9 share the favorites screen, and 26 and 27 the profile settings screen.
     */
    @Override // com.hannesdorfmann.mosby3.mvi.MviBasePresenter.ViewIntentBinder
    public final Observable bind(MvpView mvpView) {
        Observable intent;
        // default sits after case 5 yet catches only ids with no case: 6, anything below 1 and
        // anything above 27.
        switch (this.id) {
            case 1:
                intent = ((ShopSelectScreen.View) mvpView).goWithExistProductBucket();
                break;
            case 2:
                intent = ((ScannerScreen.View) mvpView).returnToGeolocation();
                break;
            case 3:
                intent = ((FirstStepProductBucketScreen.View) mvpView).incrementProductFromBucket();
                break;
            case 4:
                intent = ((SecondStepProductBucketScreen.View) mvpView).onSaveNewEmailAccepted();
                break;
            case 5:
                intent = ((ScanGoWebPayScreen.View) mvpView).onBackClick();
                break;
            // Every unlisted id, 6 included, binds the purchases screen's close-list intent, so
            // the view must be that screen.
            default:
                intent = ((PurchasesScreen.View) mvpView).onClosePurchasedList();
                break;
            case 7:
                intent = ((GoFavoritesScreen.View) mvpView).onProductSelected();
                break;
            case 8:
                intent = ((GoFavoritesScreen.View) mvpView).onAddressSelected();
                break;
            case 9:
                intent = ((GoFavoritesScreen.View) mvpView).onSpecifyAddressDialogDismiss();
                break;
            case 10:
                intent = ((GoOrderHistoryScreen.View) mvpView).onReload();
                break;
            case 11:
                intent = ((GoOrderDetailScreen.View) mvpView).onPaymentMethodDialogDismissed();
                break;
            case 12:
                intent = ((OrderCreationScreen.View) mvpView).onPaymentMethodDelete();
                break;
            case 13:
                intent = ((OtpScreen.View) mvpView).smsCodeReceived();
                break;
            case 14:
                intent = ((WelcomeScreen.View) mvpView).showVkAuthIntent();
                break;
            case 15:
                intent = ((BonusesTransferScreen.View) mvpView).onDialogBonusInput();
                break;
            case 16:
                intent = ((CardBarcodeScreen.View) mvpView).onBackPressed();
                break;
            case 17:
                intent = ((TicketScreen.View) mvpView).onBuyTicketAlertDialogDeclineButton();
                break;
            case 18:
                intent = ((ShowcaseScreen.View) mvpView).onShowcaseSelected();
                break;
            case 19:
                intent = ((RaltalixScreen.View) mvpView).onUriClear();
                break;
            case 20:
                intent = ((SendMessageScreen.View) mvpView).changePhoneIntent();
                break;
            case 21:
                intent = ((BonusesHistoryScreen.View) mvpView).emptyButtonClicked();
                break;
            case 22:
                intent = ((ChequeScreen.View) mvpView).onRatingDialogFeedbackClicked();
                break;
            case 23:
                intent = ((ProductRatingScreen.View) mvpView).onRefreshClicked();
                break;
            case 24:
                intent = ((AddLoyaltyCardScreen.View) mvpView).onCameraPermissionGranted();
                break;
            case 25:
                intent = ((ProfileScreen.View) mvpView).showWriteEmailIntent();
                break;
            case 26:
                intent = ((ProfileSettingsScreen.View) mvpView).onExitConfirmationAlertNegativeButton();
                break;
            case 27:
                intent = ((ProfileSettingsScreen.View) mvpView).updateGenderIntent();
                break;
        }
        // Returned raw; the element type is whatever the chosen view method declares.
        return intent;
    }
}
