/*
 * Maps one integer id to a matching pair of behaviours, so that one instance is created per use
 * site and serves two callbacks. As a Mosby MVI view-intent binder, bind casts the view to the
 * screen interface chosen by the id and returns one intent Observable from it. As an Epoxy
 * span-size override, getSpanSize uses the same id to pick either a controller helper or a fixed
 * span. Because the id is final, both answers from one instance stay consistent for its whole
 * lifetime.
 */
package app.intent;

import com.airbnb.epoxy.EpoxyModel;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.controller.GoProductListEpoxyController;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListEpoxyController;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen;
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen;

public final class ScreenIntentBinder implements MviBasePresenter.ViewIntentBinder, EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Shared key for both callbacks: bind reads it to choose a screen intent, and getSpanSize
     * reads it to choose a span rule.
     */
    public final int bindingId;

    /**
     * No validation is done here; an id only matters when one of the two callbacks switches on it.
     */
    public ScreenIntentBinder(int i) {
        this.bindingId = i;
    }

        @Override
        public Observable bind(MvpView mvpView) {
            // Acts as a lookup from id to screen intent. The cast throws ClassCastException if the
            // view passed in does not implement the interface chosen for this id.
            switch (this.bindingId) {
                case 0:
                    return ((ProfileScreen.View) mvpView).showSettingsIntent();
                case 1:
                    return ((ProfileSettingsScreen.View) mvpView).onEReceiptToggle();
                case 2:
                    return ((ProfileSettingsScreen.View) mvpView).onEReceiptOffAlertPositiveButton();
                case 3:
                    return ((PurchasesScreen.View) mvpView).onCloseMenuClicked();
                case 4:
                    return ((PurchasesScreen.View) mvpView).onSearchSelected();
                case 5:
                    return ((FavoritesScreen.View) mvpView).onChangeDeliveryDialogNegativeButton();
                case 6:
                    return ((GoCatalogScreen.View) mvpView).onQuestionClicked();
                case 7:
                    return ((GoCatalogScreen.View) mvpView).onChangeAddressClicked();
                case 8:
                    return ((GoCatalogScreen.View) mvpView).onMyAddressesClicked();
                case 9:
                    return ((GoCategoryScreen.View) mvpView).onBackClicked();
                case 10:
                    return ((GoProductCardScreen.View) mvpView).onReload();
                case 11:
                    return ((GoProductCardScreen.View) mvpView).onChangeAddressClicked();
                case 12:
                    return ((GoProductCardScreen.View) mvpView).onMyAddressesClicked();
                // Id 13 has no intent case and falls to the default branch; it is one of the ids
                // that getSpanSize treats specially.
                case 14:
                    return ((GoSearchScreen.View) mvpView).onSearchButton();
                case 15:
                    return ((CatalogScreen.View) mvpView).onQuestionClicked();
                case 16:
                    return ((CatalogScreen.View) mvpView).onProductDecremented();
                case 17:
                    return ((ProductCardScreen.View) mvpView).onChangeDeliveryDialogNegativeButton();
                case 18:
                    return ((ProductFilterScreen.View) mvpView).onFilterTextClicked();
                case 19:
                    return ((ProductListScreen.View) mvpView).onProductDecremented();
                // Ids 20 and 22 likewise have no case here, so they also reach the default
                // WalletScreen cast.
                case 21:
                    return ((SearchScreen.View) mvpView).onShoppingCartClicked();
                case 23:
                    return ((SubCategoryScreen.View) mvpView).onRefreshContentClicked();
                case 24:
                    return ((ShopRatingScreen.View) mvpView).onCloseDialogPositiveButton();
                case 25:
                    return ((AccountBindingScreen.View) mvpView).onDialogDismissed();
                case 26:
                    return ((AccountBindingScreen.View) mvpView).onAttached();
                case 27:
                    return ((FundingScreen.View) mvpView).onWriteToSupportClicked();
                case 28:
                    return ((InformationScreen.View) mvpView).onRefresh();
                // Catches every id not listed above, including negative ids and anything above 28.
                default:
                    return ((WalletScreen.View) mvpView).onWriteToSupportButtonClicked();
            }
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            // Only ids 13 and 20 get computed spans, and their helpers receive exactly the three
            // arguments the grid supplied.
            switch (bindingId) {
                case 13: {
                    return GoProductListEpoxyController.spanSizeCategory(totalSpanCount, position, itemCount);
                }
                case 20: {
                    return ProductListEpoxyController.errorStatusSpanSize(totalSpanCount, position, itemCount);
                }
                // A constant 2 for every other id, whatever totalSpanCount is. For example, with a
                // total of 4 such an item fills half a row, and with a total of 2 it fills the
                // whole row.
                default: return 2;
            }
        }
}
