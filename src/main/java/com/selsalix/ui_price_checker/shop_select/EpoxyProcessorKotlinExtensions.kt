/*
 * Lets Epoxy build code write shop { ... } to configure a ShopModel_ and add it.
 */
package com.selsalix.ui_price_checker.shop_select

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.shop(modelInitializer: ShopModelBuilder.() -> Unit) {
    add(ShopModel_().apply { modelInitializer() })
}
