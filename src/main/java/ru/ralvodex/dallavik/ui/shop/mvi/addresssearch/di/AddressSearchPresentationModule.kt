/*
 * Toothpick module that binds AddressSuggestToUiTransformer to AddressSuggestToUiTransformerImpl
 * as a singleton, so injections within the scope that installs it share one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.di

import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSuggestToUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSuggestToUiTransformerImpl
import toothpick.config.Module

class AddressSearchPresentationModule : Module() {
    init {
        bind(AddressSuggestToUiTransformer::class.java)
            .to(AddressSuggestToUiTransformerImpl::class.java)
            .singleton()
    }
}
