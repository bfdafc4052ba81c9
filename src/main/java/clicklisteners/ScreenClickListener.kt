/*
 * Routes one view click to one of twenty owners, chosen by type and cast from fromObj. Most
 * branches push an event code paired with Unit to the owner's events relay. The others call a
 * nullable listener on a view, trigger the owner activity's back press, or pass the click to a
 * function on the owner's class. Each type must be paired with an object of the matching class,
 * because a mismatch throws ClassCastException on the first click and not at construction.
 */
package clicklisteners

import android.view.View

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.FilterTextModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryController
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryController
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartController
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.UnavailableItemView
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list.AccountBindingEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success.UpReadSuccessController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController

// Click handler shared by several screens; [type] selects which owner and event are used.
class ScreenClickListener(val fromObj: Any, val type: Int) : View.OnClickListener {
    /**
     * v may be null; only branches 6, 16 and else pass it on, and the rest ignore it.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> (fromObj as GoProductCardController).eventsRelay.accept(8801 to Unit)
            1 -> (fromObj as GoSearchController).eventsRelay.accept(9911 to Unit)
            2 -> (fromObj as CatalogController).eventsRelay.accept(1013 to Unit)
            3 -> (fromObj as MarketPlaceController).eventsRelay.accept(1002 to Unit)
            4 -> (fromObj as ProductCardController).eventsRelay.accept(9905 to Unit)
            // The code 1002 is the same as in type 3 but goes to a different controller's relay,
            // so codes are read per owner.
            5 -> (fromObj as ProductFilterController).eventsRelay.accept(1002 to Unit)
            // Does nothing when the model has no clear-button listener; the clicked view is
            // forwarded unchanged.
            6 -> (fromObj as FilterTextModelView).clearButtonClickListener?.onClick(v)
            7 -> (fromObj as SearchController).eventsRelay.accept(3009 to Unit)
            8 -> (fromObj as SubCategoryController).eventsRelay.accept(1012 to Unit)
            9 -> (fromObj as DeliveryController).eventsRelay.accept(4 to Unit)
            // The !! throws NullPointerException if the controller's activity is null when the
            // click arrives.
            10 -> (fromObj as ShippingController).activity!!.onBackPressed()
            11 -> (fromObj as ShoppingCartController).activity!!.onBackPressed()
            // Skipped when the view has no listener set.
            12 -> (fromObj as UnavailableItemView).unavailableItemListener?.onDeleteClick()
            13 -> (fromObj as ShopRatingController).eventsRelay.accept(1012 to Unit)
            14 -> (fromObj as AccountBindingController).eventsRelay.accept(1008 to Unit)
            15 -> (fromObj as FundingController).eventsRelay.accept(5001 to Unit)
            16 -> AccountBindingEpoxyController.handleAccountBindClick(fromObj as AccountBindingEpoxyController, v)
            17 -> (fromObj as UpReadSuccessController).eventsRelay.accept(1001 to Unit)
            18 -> (fromObj as WalletController).eventsRelay.accept(1001 to Unit)
            else -> {
                // Catches every type outside 0 to 18, negatives included, so any other value is
                // treated as the wallet case and cast to WalletEpoxyController.
                WalletEpoxyController.handleWalletBindClick(fromObj as WalletEpoxyController, v)
            }
        }
    }
}
