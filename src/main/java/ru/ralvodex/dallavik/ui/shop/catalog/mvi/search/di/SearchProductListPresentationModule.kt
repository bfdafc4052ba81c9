package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.di

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchResponseToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchResponseToUiTransformerImpl
import toothpick.config.Module

/**
 * Binds the search result list transformer. The product item transformers that it uses come from
 * CatalogPresentationModule, which the search screens install beside this one.
 */
class SearchProductListPresentationModule : Module() {
    init {
        bind(SearchResponseToUiTransformer::class.java)
            .to(SearchResponseToUiTransformerImpl::class.java)
            .singleton()
    }
}
