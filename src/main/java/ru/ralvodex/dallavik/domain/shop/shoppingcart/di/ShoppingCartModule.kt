/*
 * Toothpick module for the shopping cart screen. It merges in the
 * RepositoriesShoppingCartUpdateBindings and RepositoriesShoppingCartBindings sets. It then binds
 * ShoppingCartModel, QuantityFormatter and QuantityChanger to their Impl classes as singletons per
 * scope. These are the same domain bindings as in GoShoppingCartModule.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.di

import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChanger
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChangerImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityFormatter
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityFormatterImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartUpdateBindings
import toothpick.config.Module

class ShoppingCartModule : Module() {

    init {
        RepositoriesShoppingCartUpdateBindings.bindInto(this)
        RepositoriesShoppingCartBindings.bindInto(this)

        bind(ShoppingCartModel::class.java).to(ShoppingCartModelImpl::class.java).singleton()
        bind(QuantityFormatter::class.java).to(QuantityFormatterImpl::class.java).singleton()
        bind(QuantityChanger::class.java).to(QuantityChangerImpl::class.java).singleton()
    }
}
