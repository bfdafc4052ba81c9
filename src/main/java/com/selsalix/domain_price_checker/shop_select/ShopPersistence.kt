/*
 * Declares storage for the selected shop id, which may be null.
 */
package com.selsalix.domain_price_checker.shop_select

interface ShopPersistence {
    var selectedShopId: String?
}
