/*
 * Toothpick module that adds the product repository bindings and provides ProductListModel as
 * ProductListModelImpl.
 */
package ru.ralvodex.dallavik.domain.shop.product.list.di

import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModel
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl
import ru.ralvodex.dallavik.repository.shop.product.di.RepositoriesProductBindings
import toothpick.config.Module

class ProductListModule : Module() {
    init {
        RepositoriesProductBindings.bindInto(this)

        // singleton() makes injections within a scope share one ProductListModelImpl.
        bind(ProductListModel::class.java).to(ProductListModelImpl::class.java).singleton()
    }
}
