/*
 * Binds the product list screen's transformer and filter-checker interfaces to their
 * implementations for Toothpick injection. Each of the eight bindings maps one interface to one
 * implementation class and marks it singleton. A scope that installs this module therefore gives
 * every injection point in that scope the same instance of each implementation. The bindings do
 * not depend on each other, but any constructor dependencies of the implementations must be
 * resolvable from the installing scope or its parents.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.di

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductMaxQuantityLengthMeasurer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductMaxQuantityLengthMeasurerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductFiltersChecker
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductFiltersCheckerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.CategoriesListToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.CategoriesListToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.ProductListToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.ProductListToUiTransformerImpl
import toothpick.config.Module

class ProductListPresentationModule : Module() {
    /**
     * Bindings are registered in the constructor, so they are in place as soon as the module
     * object exists and is installed.
     */
    init {
        bind(ProductItemToUiTransformer::class.java)
            .to(ProductItemToUiTransformerImpl::class.java)
            .singleton()
        // The Go product transformer has its own interface and binding, separate from the plain
        // product item transformer.
        bind(GoProductItemToUiTransformer::class.java)
            .to(GoProductItemToUiTransformerImpl::class.java)
            .singleton()
        bind(MoneyToTextTransformer::class.java)
            .to(MoneyToTextTransformerImpl::class.java)
            .singleton()
        bind(ProductQuantityToStringTransformer::class.java)
            .to(ProductQuantityToStringTransformerImpl::class.java)
            .singleton()
        // The quantity measurer gets its own singleton binding, separate from the
        // quantity-to-string transformer.
        bind(ProductMaxQuantityLengthMeasurer::class.java)
            .to(ProductMaxQuantityLengthMeasurerImpl::class.java)
            .singleton()
        bind(ProductListToUiTransformer::class.java)
            .to(ProductListToUiTransformerImpl::class.java)
            .singleton()
        // The filter checker is not a transformer, but it uses the same one-instance-per-scope
        // binding.
        bind(ProductFiltersChecker::class.java)
            .to(ProductFiltersCheckerImpl::class.java)
            .singleton()
        bind(CategoriesListToUiTransformer::class.java)
            .to(CategoriesListToUiTransformerImpl::class.java)
            .singleton()
    }
}
