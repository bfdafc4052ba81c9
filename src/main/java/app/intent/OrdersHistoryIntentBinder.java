/*
 * Serves both as a Mosby MVI view-intent binder and as an Epoxy span-size callback, both keyed by
 * an integer set at construction. bind casts the given MvpView to the screen View interface chosen
 * by that id and returns the intent Observable that screen exposes. The caller must pass a view of
 * the matching type, or the cast throws ClassCastException. getSpanSize ignores the id and always
 * delegates to one orders-history controller helper, so every instance gives the same span for the
 * same arguments.
 */
package app.intent;

import com.airbnb.epoxy.EpoxyModel;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen;
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list.OrdersHistoryEpoxyController;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error.ErrorScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.AuthNewFlowScreen;

/**
 * Picks a view intent and a span size by binding id.
 */
public final class OrdersHistoryIntentBinder implements MviBasePresenter.ViewIntentBinder, EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Selects both the screen interface and the intent method in bind. It is set once in the
     * constructor and never reassigned, so repeated bind calls on one instance always return the
     * same kind of stream.
     */
    public final int bindingId;

    /**
     * Any int is accepted without a range check, and values with no matching case are only
     * resolved when bind runs.
     */
    public OrdersHistoryIntentBinder(int i) {
        this.bindingId = i;
    }

        @Override
        public Observable bind(MvpView mvpView) {
            // Each case pairs one screen View type with one of its intent methods, and several ids
            // can share a screen. For example, 0 and 1 both cast to ProfileScreen.View but return
            // the confirm-exit and show-call streams respectively.
            switch (this.bindingId) {
                case 0:
                    return ((ProfileScreen.View) mvpView).confirmExitIntent();
                case 1:
                    return ((ProfileScreen.View) mvpView).showCallIntent();
                case 2:
                    return ((ProfileSettingsScreen.View) mvpView).onExitConfirmationAlertPositiveButton();
                case 3:
                    return ((PurchasesScreen.View) mvpView).onPurchaseNameChanged();
                case 4:
                    return ((PurchasesScreen.View) mvpView).onFocusChanged();
                case 5:
                    return ((SaleListScreen.View) mvpView).favoriteClick();
                case 6:
                    return ((SaleListScreen.View) mvpView).showCollection();
                case 7:
                    return ((GoCatalogScreen.View) mvpView).onFavoriteClicked();
                case 8:
                    return ((GoCatalogScreen.View) mvpView).onAdsDialogDismissed();
                case 9:
                    return ((GoCatalogScreen.View) mvpView).onAddressSearchItemSelected();

                case 10:
                    return ((GoProductCardScreen.View) mvpView).onImageFocused();
                case 11:
                    return ((GoSearchScreen.View) mvpView).onCategoryClick();
                case 12:
                    return ((GoSearchScreen.View) mvpView).onAddressSelected();
                case 13:
                    return ((CatalogScreen.View) mvpView).onFavoriteClicked();
                case 14:
                    return ((CatalogScreen.View) mvpView).onCategoryAllClicked();
                case 15:
                    return ((CatalogScreen.View) mvpView).onAdsDialogRetryClicked();
                case 16:
                    return ((ProductCardScreen.View) mvpView).onRecommendedProductClicked();
                case 17:
                    return ((ProductFilterScreen.View) mvpView).onSingleSelectDialogSubmitted();
                case 18:
                    return ((ProductListScreen.View) mvpView).onNewsErrorShown();
                case 19:
                    return ((ProductListScreen.View) mvpView).onFilterClicked();
                case 20:
                    return ((ProductListScreen.View) mvpView).onProductFavoriteButtonClicked();
                case 21:
                    return ((SearchScreen.View) mvpView).onNavigateBack();
                case 22:
                    return ((SharedCartScreen.View) mvpView).onProductCheckboxChanged();
                case 23:
                    return ((SharedCartScreen.View) mvpView).onSharedCartOptionDialogNegativeButton();
                case 24:
                    return ((SubCategoryScreen.View) mvpView).onSearchClicked();
                // Id 25 has no case of its own, so it reaches the default branch, as do negative
                // ids and ids above 28.
                case 26:
                    return ((AccountBindingScreen.View) mvpView).onBackPressed();
                case 27:
                    return ((FundingScreen.View) mvpView).onErrorBackButton();
                case 28:
                    return ((ErrorScreen.View) mvpView).onWriteUs();
                // Every unlisted id casts to AuthNewFlowScreen.View, so pairing such an id with
                // any other view type fails with ClassCastException rather than returning null.
                default:
                    return ((AuthNewFlowScreen.View) mvpView).onConfirmPhone();
            }
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            // The three grid arguments pass through unchanged, so the span depends only on the
            // helper and never on bindingId.
            return OrdersHistoryEpoxyController.spanSizeTwoA(totalSpanCount, position, itemCount);
        }
}
