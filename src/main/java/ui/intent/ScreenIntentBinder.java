/*
 * Maps an integer fixed at construction to one view intent of an MVI screen, so one class can act
 * as the intent binder for many presenters. bind casts the view to the View interface that case
 * expects and returns the matching Observable. It throws ClassCastException when the view belongs
 * to another screen. Cases 0 through 28 each pick one intent, and any other value falls to the
 * default case. Unlike MviIntentBinder it handles only intent binding, with no span size callback.
 */
package ui.intent;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen;
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.AnniversaryScreen;
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryScreen;
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeScreen;
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen;
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.successloyalty.SuccessScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerScreen;
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen;
import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen;

public final class ScreenIntentBinder implements MviBasePresenter.ViewIntentBinder {

    /**
     * Selects the case in bind and stays fixed, so a given instance always returns the same view
     * method's Observable.
     */
    public final int argument;
    public ScreenIntentBinder(int argument) {
        this.argument = argument;
    }

    /**
     * The raw Observable type leaves the item type unchecked; the caller gets whatever the
     * selected View method returns.
     */
    @Override
    public Observable bind(MvpView view) {
        // Screens with several intents take consecutive cases, such as ProfileSettingsScreen at 7
        // to 9 and CatalogScreen at 22 to 24. Renumbering a case changes what every caller passing
        // that number binds.
        switch (argument) {
            case 0:  return ((SendMessageScreen.View) view).changeTextIntent();
            case 1:  return ((AnniversaryScreen.View) view).gotoProfileIntent();
            case 2:  return ((BonusesHistoryScreen.View) view).refreshBonusesHistoryIntent();
            case 3:  return ((ChequeScreen.View) view).onRatingDialogDismissed();
            case 4:  return ((FilterScreen.View) view).backIntent();
            case 5:  return ((ProductRatingDetailsScreen.View) view).onBackClicked();
            case 6:  return ((ProfileScreen.View) view).onGotoShops();
            case 7:  return ((ProfileSettingsScreen.View) view).onDeleteAccountClicked();
            case 8:  return ((ProfileSettingsScreen.View) view).onRetryClicked();
            case 9:  return ((ProfileSettingsScreen.View) view).updateSleepEndTimeChangeIntent();
            case 10: return ((SuccessScreen.View) view).closeScreenIntent();
            case 11: return ((PurchasesScreen.View) view).onNameEdited();
            case 12: return ((DetailPagerScreen.View) view).onSharedClicked();
            case 13: return ((SaleListScreen.View) view).onAttached();
            case 14: return ((SetsScreen.View) view).onOpenSale();
            case 15: return ((BarcodeSearchScreen.View) view).onErrorShown();
            case 16: return ((CategoryScreen.View) view).onCategoryViewTypeClicked();
            case 17: return ((CategoryScreen.View) view).onDialogsDismissed();
            case 18: return ((GoCatalogScreen.View) view).onProductDecremented();
            case 19: return ((GoCatalogScreen.View) view).onCameraPermissionGranted();
            case 20: return ((GoCategoryScreen.View) view).onCategoryItemClicked();
            case 21: return ((GoSearchScreen.View) view).onAddressSearchItemSelected();
            case 22: return ((CatalogScreen.View) view).onPromotionAllClicked();
            case 23: return ((CatalogScreen.View) view).onCameraPermissionGranted();
            case 24: return ((CatalogScreen.View) view).onReferralCodeClicked();
            case 25: return ((ProductCardScreen.View) view).onProductQuantityAndWeightChanged();
            case 26: return ((ProductCardScreen.View) view).onAgeRestrictionDialogDismissed();
            case 27: return ((ProductFilterScreen.View) view).onSubmitClicked();
            case 28: return ((ProductListScreen.View) view).onProductIncremented();
            // Catches 29 and every other value outside 0 to 28, negative ones included, and binds
            // the product list sort dialog dismissal.
            default: return ((ProductListScreen.View) view).onSortDialogDismissed();
        }
    }
}
