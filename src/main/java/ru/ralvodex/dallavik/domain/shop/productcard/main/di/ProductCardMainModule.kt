/*
 * Toothpick module that first installs the product repository bindings into itself, then binds
 * ProductCardMainModel to ProductCardMainModelImpl.
 */
package ru.ralvodex.dallavik.domain.shop.productcard.main.di

import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardMainModel
import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardMainModelImpl
import ru.ralvodex.dallavik.repository.shop.product.di.RepositoriesProductBindings
import toothpick.config.Module

class ProductCardMainModule : Module() {
    init {
        RepositoriesProductBindings.bindInto(this)
        // singleton() makes the scope reuse one implementation instance.
        bind(ProductCardMainModel::class.java).to(ProductCardMainModelImpl::class.java).singleton()
    }
}
