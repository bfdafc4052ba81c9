/*
 * Registers three UI-mapping services with Toothpick, binding each interface to its implementation
 * so that injecting the interface yields that implementation.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.di

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.FilterComponentUiResetter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.FilterComponentUiResetterImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.ProductFilterToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.ProductFilterToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.SortingToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.SortingToUiTransformerImpl
import toothpick.config.Module

class ProductFilterPresentationModule : Module() {
    init {
        // The singleton() call makes every injection within the scope that installs this module
        // share one transformer instance, so the implementation must not keep state for a single
        // call.
        bind(ProductFilterToUiTransformer::class.java).to(ProductFilterToUiTransformerImpl::class.java).singleton()
        bind(SortingToUiTransformer::class.java).to(SortingToUiTransformerImpl::class.java).singleton()
        // The resetter is bound the same way, so every consumer in the scope gets one shared
        // instance.
        bind(FilterComponentUiResetter::class.java).to(FilterComponentUiResetterImpl::class.java).singleton()
    }
}
