/*
 * Toothpick module that wires the shopping cart catalog feature. Its init block first merges in
 * the bindings that GoRepositoriesProductBindings and GoRepositoriesShoppingCartBindings add to
 * this module. It then maps three domain interfaces to their implementations.
 * ShoppingCartCatalogModule does the same but pulls in the Repositories-prefixed binding sets
 * instead.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.di

import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChanger
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChangerImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityFormatter
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityFormatterImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl
import ru.ralvodex.dallavik.repository.shop.di.GoRepositoriesShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.product.di.GoRepositoriesProductBindings
import toothpick.config.Module

class GoShoppingCartCatalogModule : Module() {

    init {
        GoRepositoriesProductBindings.bindInto(this)
        GoRepositoriesShoppingCartBindings.bindInto(this)

        // singleton() makes Toothpick create one instance per scope that installs this module, so
        // every injection in that scope shares the same catalog model and its state.
        bind(ShoppingCartCatalogModel::class.java).to(ShoppingCartCatalogModelImpl::class.java).singleton()
        bind(QuantityFormatter::class.java).to(QuantityFormatterImpl::class.java).singleton()
        bind(QuantityChanger::class.java).to(QuantityChangerImpl::class.java).singleton()
    }
}
