/*
 * Toothpick module for the shopping cart catalog feature. It merges in the product and shopping
 * cart repository bindings by passing itself to each bindInto call. It then binds the catalog
 * model, formatter and quantity changer as one instance per scope. Its domain bindings match those
 * in GoShoppingCartCatalogModule.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.di

import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChanger
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChangerImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityFormatter
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityFormatterImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.product.di.RepositoriesProductBindings
import toothpick.config.Module

class ShoppingCartCatalogModule : Module() {

    init {
        // The repository binding sets are added before the domain bindings, in the same module, so
        // they are available when the implementations are injected.
        RepositoriesProductBindings.bindInto(this)
        RepositoriesShoppingCartBindings.bindInto(this)

        bind(ShoppingCartCatalogModel::class.java).to(ShoppingCartCatalogModelImpl::class.java).singleton()
        bind(QuantityFormatter::class.java).to(QuantityFormatterImpl::class.java).singleton()
        bind(QuantityChanger::class.java).to(QuantityChangerImpl::class.java).singleton()
    }
}
