/*
 * One binder object serves many screens: the index fixed at construction picks which view intent
 * bind returns for an MVI presenter and which controller span rule getSpanSize applies for an
 * Epoxy grid. bind covers indices 0, 2–12, 14, 16–17 and 20–28; getSpanSize covers 1, 13, 15 and
 * 18. Any other index goes to each method's default branch, so calling either method with any
 * index still returns a value.
 */
package ui;

import com.airbnb.epoxy.EpoxyModel;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen;
import ru.ralvodex.dallavik.ui.profile.mvi.main.list.ProfileThumbsEpoxyController;
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.controllers.GoSearchEpoxyController;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid.CategoryGridEpoxyController;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.controllers.ProductListEpoxyController;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.controllers.SearchProductListEpoxyController;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartScreen;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryScreen;
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen;

public final class ScreenIntentBinder implements MviBasePresenter.ViewIntentBinder, EpoxyModel.SpanSizeOverrideCallback{
	/**
	 * Read by both switches on every call; final, so a binder never changes screens.
	 */
	public final int screenIndex;

	public ScreenIntentBinder(int index) {
		this.screenIndex = index;
	}

	@Override
	public final Observable bind(MvpView view) {
		// Each case casts the view to one screen's View type and returns that intent's Observable;
		// handing in a view of another type throws ClassCastException at the cast.
		switch (screenIndex) {

		// Index 1 has no case here; getSpanSize handles it.
		case 0:
			return ((ProductRatingScreen.View)view).onItemClickListener();
		case 2:
			return ((ProfileSettingsScreen.View)view).toolbarBackPressedIntent();
		case 3:
			return ((PurchasesScreen.View)view).onOpenMenuClicked();
		case 4:
			return ((FavoritesScreen.View)view).onRefreshContentClicked();
		case 5:
			return ((FavoritesScreen.View)view).onChangeDeliveryDialogPositiveButton();
		case 6:
			return ((GoCatalogScreen.View)view).onProductIncremented();
		case 7:
			return ((GoCatalogScreen.View)view).onToMuchProductsDialogDismissed();
		case 8:
			return ((GoCatalogScreen.View)view).onPickAddressBackButton();
		case 9:
			return ((GoCategoryScreen.View)view).onRefreshContentClicked();
		case 10:
			return ((GoProductCardScreen.View)view).onProductQuantityAndWeightChanged();
		case 11:
			return ((GoProductCardScreen.View)view).onPickAddressBackButton();
		case 12:
			return ((GoSearchScreen.View)view).onUserScroll();
		// Index 13 is skipped, as it selects a span rule in getSpanSize.
		case 14:
			return ((CatalogScreen.View)view).onProductIncremented();

		// Index 15 is skipped for the same reason, and after 17 the indices 18 and 19 have no case
		// here either.
		case 16:
			return ((ProductCardScreen.View)view).onChangeDeliveryDialogPositiveButton();
		case 17:
			return ((ProductFilterScreen.View)view).onFilterTextCleared();
		case 20:
			return ((SharedCartScreen.View)view).onAgeRestrictionDialogNegativeButton();
		case 21:
			return ((SubCategoryScreen.View)view).onShoppingCartClicked();
		case 22:
			return ((SubCategoryScreen.View)view).onCameraPermissionDenied();
		case 23:
			return ((ShopRatingScreen.View)view).onClearImageButtonClicked();
		case 24:
			return ((ShopRatingScreen.View)view).onRatingChanged();
		case 25:
			return ((FundingScreen.View)view).onBannerClicked();
		case 26:
			return ((AccountBindingPromoScreen.View)view).onNextButton();
		case 27:
			return ((InformationScreen.View)view).onDescriptionItemToggle();
		case 28:
			return ((UpReadScreen.View)view).onNextButtonClicked();

		// Catches every index without a case, such as 1, 13, 15, 18, 19, values above 28 and
		// negatives, and requires a WalletScreen view.
		default:
			return ((WalletScreen.View)view).onTryAgainButtonClicked();
		}
	}

	@Override
	public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Only 1, 13, 15 and 18 have their own rule; each receives the three arguments unchanged
		// and returns how many spans that item covers.
		switch (screenIndex) {

		case 1:
			return ProfileThumbsEpoxyController.spanSize(totalSpanCount, position, itemCount);

		case 13:
			return GoSearchEpoxyController.categorySpanSize(totalSpanCount, position, itemCount);

		case 15:
			return CategoryGridEpoxyController.categorySpanSize(totalSpanCount, position, itemCount);

		case 18:
			return ProductListEpoxyController.progressStatusSpanSize(totalSpanCount, position, itemCount);

		// Every other index, for example 0 or 19, uses the search list's divider rule.
		default:
			return SearchProductListEpoxyController.spanSizeForDivider(totalSpanCount, position, itemCount);
		}
	}

}
