package ru.ralvodex.dallavik.ui.routing

import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.notifications.InformationNotification
import ru.ralvodex.dallavik.domain.entities.notifications.TransactionNotification
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem

/**
 * Each subclass fixes its argument string. Some pass it through preSlashed(), others give it as
 * written.
 */
sealed class SparRoute(override val argument: String) : Route {


        /**
         * Открыть карточку товара по [productItem], а если его нет — по [productId].
         */
        data class GoProductCard(
            val productItem: ProductItem?,
            val productId: Int? = null
        ) : SparRoute(
                "onlinestore/product_details/" + when {
                    /**
                     * productItem wins when both are given. With neither, the argument ends in
                     * "-1", as in "onlinestore/product_details/-1".
                     */
                    productItem != null -> productItem.id.toString()
                    productId != null -> productId.toString()
                    else -> "-1"
                }
        )

        /**
         * The query is not part of the argument, so every Search shares one argument whatever the
         * query.
         */
        data class Search(val query: String? = null) : SparRoute("onlinestore/search".preSlashed())

        data class GoSearch(val query: String? = null) : SparRoute("go/search".preSlashed())

        /**
         * Сканирование штрихкодов
         */
        data class BarcodeSearch(val shopId: ShopId) : SparRoute("onlinestore/barcodesearch") {

                enum class ShopId {
                        go, online
                }

        }

        data class InformationMessage(val message: InformationNotification) :
                SparRoute("card/notifications/info".preSlashed())

        data class TransactionalMessage(val message: TransactionNotification) :
                SparRoute("card/notifications/transaction".preSlashed())

        data class Map(val enableNavigation: Boolean = false) : SparRoute("store".preSlashed())

        /**
         * Диплинк, который не удалось обработать.
         */
        object BadDeeplink : SparRoute("baddeeplink".preSlashed())

        /**
         * Справка по магазину.
         */
        object ShopHelp : SparRoute("/shop/help")

        /**
         * Информация о магазине GO.
         */
        object GoShopInfo : SparRoute("go/shop/info")

        /**
         * Вопросы и ответы по магазину GO.
         */
        object GoShopFaq : SparRoute("go/shop/info")

        object ShopOrdersHistory : SparRoute("onlinestore/orders".preSlashed())

        data class GoShopOrdersHistory(
                val showActive: Boolean = true
        ) : SparRoute("go/orders".preSlashed())

        /**
         * Корзина интернет-магазина.
         */
        data class ShoppingCart(val overloadItems: List<OverloadItem>? = null) :
                SparRoute("onlinestore/cart".preSlashed())

        /**
         * Корзина магазина GO.
         */
        data class GoShoppingCart(val overloadItems: List<OverloadItem>? = null) :
                SparRoute("go/cart".preSlashed())

        /**
         * Concatenating a nullable Int writes "null", so a null cartId gives "sharedCart/null".
         * The items never enter the argument.
         */
        data class SharedCart(val cartId: Int?, val items: List<CartItem>? = null) :
                SparRoute("sharedCart/" + cartId)
}
