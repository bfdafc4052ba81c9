/*
 * Toothpick module for the shopping cart screen. It merges in the bindings from
 * RepositoriesGoShoppingCartUpdateBindings and GoRepositoriesShoppingCartBindings, then binds
 * ShoppingCartModel, QuantityFormatter and QuantityChanger to their implementations as scope
 * singletons. ShoppingCartModule differs only in which repository binding sets it merges.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.di

import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChanger
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChangerImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityFormatter
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityFormatterImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModelImpl
import ru.ralvodex.dallavik.repository.shop.di.GoRepositoriesShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesGoShoppingCartUpdateBindings
import toothpick.config.Module

class GoShoppingCartModule : Module() {

    init {
        RepositoriesGoShoppingCartUpdateBindings.bindInto(this)
        GoRepositoriesShoppingCartBindings.bindInto(this)

        // Binds ShoppingCartModel here instead of the catalog model, so a scope using this module
        // gets the cart-screen model.
        bind(ShoppingCartModel::class.java).to(ShoppingCartModelImpl::class.java).singleton()
        bind(QuantityFormatter::class.java).to(QuantityFormatterImpl::class.java).singleton()
        bind(QuantityChanger::class.java).to(QuantityChangerImpl::class.java).singleton()
    }
}
