package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.di

import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.IxvaRenToUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.IxvaRenToUiTransformerImpl
import toothpick.config.Module

/**
 * Toothpick module for the address-search presentation layer.
 */
class AddressSearchPresentationModule : Module() {
    init {
        // Every injection of IxvaRenToUiTransformer in this scope receives one shared
        // IxvaRenToUiTransformerImpl instance.
        bind(IxvaRenToUiTransformer::class.java)
            .to(IxvaRenToUiTransformerImpl::class.java)
            .singleton()
    }
}
