/*
 * Merges incoming items into an existing shopping cart when called, returning the new cart plus
 * the overflow quantity for each product. An item whose product is already in the cart is combined
 * with that entry via splitCartItemQuantity, with units converted first if the two current types
 * differ. Other items are appended unchanged.
 */
package shoppingcart

import java.math.BigDecimal
import java.util.concurrent.Callable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl

class CartItemsMerger(
    private val catalogModel: ShoppingCartCatalogModelImpl,
    private val items: List<CartItem>,
    private val shoppingCart: ShoppingCart
) : Callable<Pair<ShoppingCart, List<OverloadItem>>> {

    override fun call(): Pair<ShoppingCart, List<OverloadItem>> {

        val cartItems = shoppingCart.items.orEmpty()

        // firstTypeItems have no cart entry with the same productId; secondTypeItems have one, and
        // only the first such entry is used.
        val (firstTypeItems, secondTypeItems) = items.partition { cartItem ->
            cartItems.find { it.productId == cartItem.productId } == null
        }

        // Items already in the cart are merged with it; the quantity that does not fit is kept as the second value
        val firstTypeItemsWithOverLoadQty = secondTypeItems.map { cartItem ->
            val cartItemInBasket = cartItems.find { it.productId == cartItem.productId }
            if (cartItemInBasket != null) {
                val unit = if (cartItemInBasket.cartProductUnit.currentType == cartItem.cartProductUnit.currentType) {
                    ShoppingCartCatalogModelImpl.splitCartItemQuantity(cartItemInBasket, cartItem.quantity)
                } else {
                    // Both units are looked up in the incoming item's unit list. If either is
                    // missing, the quantity is split without conversion.
                    val basketUnitItem = cartItem.cartProductUnit.units.firstOrNull { it.type == cartItem.cartProductUnit.currentType }
                    val shoppingCardUnitItem = cartItem.cartProductUnit.units.firstOrNull { it.type == cartItemInBasket.cartProductUnit.currentType }
                    if (basketUnitItem != null && shoppingCardUnitItem != null) {
                        val changedQuantity = catalogModel.quantityChanger.changeType(cartItem.quantity, basketUnitItem, shoppingCardUnitItem)
                        ShoppingCartCatalogModelImpl.splitCartItemQuantity(cartItemInBasket, changedQuantity)
                    } else {
                        ShoppingCartCatalogModelImpl.splitCartItemQuantity(cartItemInBasket, cartItem.quantity)
                    }
                }
                // A null split result keeps the incoming item as is, with zero overflow.
                unit ?: (cartItem to BigDecimal.ZERO)
            } else {
                cartItem to BigDecimal.ZERO
            }
        }

        val result = firstTypeItemsWithOverLoadQty.asSequence()
            .map { it.first }
            .toList() + firstTypeItems

        // The comparison uses BigDecimal equals, so a zero with another scale, such as 0.00, still
        // yields an OverloadItem.
        val overLoadItems = firstTypeItemsWithOverLoadQty.asSequence()
            .filter { it.second != BigDecimal.ZERO }
            .map { OverloadItem(it.first.productId, it.second) }
            .toList()

        // Cart entries whose id matches a merged item are dropped, so the merged version replaces
        // them. The order is merged items, then new items, then untouched cart entries.
        return shoppingCart.copy(items = result + cartItems
            .filter { cartItem -> firstTypeItemsWithOverLoadQty.none { it.first.id == cartItem.id } }) to
                overLoadItems
    }

}
