/*
 * Turns raw values from UI streams into the screen actions of several screens, chosen by a fixed
 * integer kind. The kind is given once in the constructor, so one mapper instance always yields
 * the same action type. Some kinds ignore the input and return a fixed action object. The rest
 * cast the input and wrap it.
 */
package app.shop.actions2

import common.entities.ShippingAddressUi
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.payment.mvi.sbp.error.Close
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.ScanLoyaltyCard
import ru.ralvodex.dallavik.ui.profile.mvi.main.ExitDialogConfirm
import ru.ralvodex.dallavik.ui.profile.mvi.main.ShowCall
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ExitConfirmationAlertDialogPositiveButton
import ru.ralvodex.dallavik.ui.profile.mvi.settings.InitDataRequest
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateLceState
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchaseNameChanged
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.details.UpdateFavourite
import ru.ralvodex.dallavik.ui.sale.mvi.list.FavoriteAction
import ru.ralvodex.dallavik.ui.sale.mvi.sets.UpdateCollection
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.AddressSearchItemSelected
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.AdsDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.OpenFavorite
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.CameraPermissionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.AdsDialogRetry
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CategoryAllOpen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ShoppingCartItemsUpdateState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.SingleSelectDialogSubmitted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.NewsErrorClear
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductFavoriteButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SpecialOffersClicked
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

// Maps a value emitted by a UI stream to its screen action; kind selects the mapping
class ActionMapper(private val kind: Int) : Function<Any, Any> {
  /**
   * A wrong input type for the kind throws ClassCastException at the cast. Any kind outside 0 to
   * 28, negative ones included, falls to the search screen's NavigateBack.
   */
  override fun apply(u: Any): Any =
      when (kind) {
        // Kinds 0 to 5 ignore u and return the same object action each time.
        0 -> Close
        1 -> ScanLoyaltyCard
        2 -> ExitDialogConfirm
        3 -> ShowCall
        4 -> InitDataRequest
        5 -> ExitConfirmationAlertDialogPositiveButton
        // The cast checks only that u is an LceStateGeneric. Its type arguments are not checked at
        // runtime, so a mismatch surfaces later where the state is read.
        6 -> UpdateLceState(u as LceStateGeneric<Unit, Throwable>)
        7 -> PurchaseNameChanged(u as PurchasesScreen.RenameData)
        // Only the favourite flag survives. The content is taken from the LCE state, cast to
        // PromotionItem, and its isFavourite value is wrapped.
        8 -> UpdateFavourite(((u as LceStateGeneric<*, *>).asContent() as PromotionItem).isFavourite)
        9 -> FavoriteAction(u as PromotionItem)
        10 -> UpdateCollection(u as PromotionCollection)
        11 -> OpenFavorite
        12 -> AdsDialogDismissed
        13 -> AddressSearchItemSelected(u as AddressSuggestDetails)
        14 -> CameraPermissionDialogDismissed
        // u must arrive as a boxed Int, presumably the image position. Any other numeric type
        // fails the cast.
        15 -> ScreenAction.ImageFocused(u as Int)
        16 -> ScreenAction.ProductDetailsUpdated(u as ProductDetail)
        // Kinds 17 to 19 use the search screen's ScreenAction, which differs from the product card
        // ScreenAction used for kinds 15 and 16. Kind 17 expects an LCE state with a
        // ShippingAddress as content and a String as error.
        17 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.ShippingAddressUpdatedState(u as LceStateGeneric<ShippingAddress, String>)
        18 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.CategoryClicked(u as SimpleCategory)
        19 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.AddressSelected(u as ShippingAddressUi)
        20 -> ShoppingCartItemsUpdateState(u as LceStateGeneric<Unit, String>)
        // This is the home screen's OpenFavorite, not the catalog one returned for kind 11.
        21 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.OpenFavorite
        22 -> CategoryAllOpen
        23 -> AdsDialogRetry
        24 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.RecommendedProduct(u as ProductItem)
        25 -> SingleSelectDialogSubmitted(u as ProductFilterScreen.SingleSelectDialogResult)
        26 -> NewsErrorClear
        // The input is a Pair that is split into its list of products and its set of strings,
        // which are passed to SpecialOffersClicked in that order.
        27 -> (u as Pair<List<ProductItem>, Set<String>>)
            .let { (list, set) -> SpecialOffersClicked(list, set) }
        // Only kind 28 wraps a single ProductItem as a favourite button action. Kind 24 wraps it
        // as a recommended product.
        28 -> ProductFavoriteButton(u as ProductItem)
        else -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.NavigateBack
      }
}
