/*
 * Maps an integer fixed at construction to one view intent of an MVI screen, so one class can
 * serve as the intent binder for many presenters. bind casts the given view to the View interface
 * that case expects and returns that method's Observable. Passing a view of another screen throws
 * ClassCastException. Cases 0 through 27 each pick one intent, and every other value, negative
 * ones included, falls to the default case. The same instance also answers Epoxy span size
 * queries, which delegate to the product list placeholder controller whatever the integer is.
 */
package ui.intent;

import com.airbnb.epoxy.EpoxyModel;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen;
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen;
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen;
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;
import ru.ralvodex.dallavik.ui.sale.mvi.gallery.SaleGalleryScreen;
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListPlaceholderEpoxyController;

public final class MviIntentBinder implements MviBasePresenter.ViewIntentBinder, EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Selects the switch case in bind and never changes, so a given instance always binds the same
     * intent.
     */
    public final int argument;
    public MviIntentBinder(int argument) {
        this.argument = argument;
    }

    /**
     * The raw Observable return type leaves the item type unchecked here; the presenter receives
     * whatever the chosen View method returns.
     */
    @Override
    public Observable bind(MvpView view) {
        // Some screens appear under several cases, such as ProfileSettingsScreen at 7 and 8 and
        // GoCatalogScreen at 16 to 18, each naming a different intent. Renumbering a case changes
        // what every caller passing that number binds.
        switch (argument) {
            case 0:  return ((SendMessageScreen.View) view).takePhotoDialogDismissed();
            case 1:  return ((SendMessageScreen.View) view).showCloseScreenDialogIntent();
            case 2:  return ((FilterScreen.View) view).refreshIntent();
            case 3:  return ((PurchaseHistoryScreen.View) view).errorButtonClicked();
            case 4:  return ((ProductRatingDetailsScreen.View) view).onProductRatingDialogDismissed();
            case 5:  return ((AddLoyaltyCardScreen.View) view).addLoyaltyCard();
            case 6:  return ((ProfileScreen.View) view).closeExitDialogIntent();
            case 7:  return ((ProfileSettingsScreen.View) view).updateSecondNameIntent();
            case 8:  return ((ProfileSettingsScreen.View) view).onEReceiptOffAlertDialogDismissed();
            case 9:  return ((PurchasesScreen.View) view).onHidePurchased();
            case 10: return ((PurchasesScreen.View) view).onSave();
            case 11: return ((SaleGalleryScreen.View) view).onBackPressed();
            case 12: return ((SaleListScreen.View) view).selectFilter();
            case 13: return ((SaleListScreen.View) view).onCategorySelected();
            case 14: return ((SaleListScreen.View) view).showCatalog();
            case 15: return ((FavoritesScreen.View) view).onAgeVerificationPositiveButtonClicked();
            case 16: return ((GoCatalogScreen.View) view).onOrdersHistoryClicked();
            case 17: return ((GoCatalogScreen.View) view).onSubCategoryItemClicked();
            case 18: return ((GoCatalogScreen.View) view).onAdsDialogRetryClicked();
            case 19: return ((GoCategoryScreen.View) view).onCameraPermissionDenied();
            case 20: return ((GoProductCardScreen.View) view).onShareButton();
            case 21: return ((GoSearchScreen.View) view).onProductIncremented();
            case 22: return ((GoSearchScreen.View) view).onChangeAddressClicked();
            case 23: return ((CatalogScreen.View) view).onPromotionExpandedStateChanged();
            case 24: return ((ProductCardScreen.View) view).onAddToCardButtonClicked();
            case 25: return ((ProductFilterScreen.View) view).onSingleSelectDialogDismissed();
            case 26: return ((ProductListScreen.View) view).onRefreshContentClicked();
            case 27: return ((ProductListScreen.View) view).onLastPageRetryClicked();
            // Reached for 28 and for any value outside 0 to 27, so an unexpected number still
            // binds the product list camera permission dialog intent rather than failing.
            default: return ((ProductListScreen.View) view).onCameraPermissionDialogDismissed();
        }
    }

    /**
     * Ignores argument: the result depends only on the three values handed to placeholderSpanSize.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return ProductListPlaceholderEpoxyController.placeholderSpanSize(spanCount, position, itemCount);
    }
}
