package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.di

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.transformers.SharedCartTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.transformers.SharedCartTransformerImpl
import toothpick.config.Module

/**
 * Toothpick bindings of the shared cart screens (online store and Go).
 */
class SharedCartPresentationModule : Module() {
    init {
        bind(ProductQuantityToStringTransformer::class.java)
            .to(ProductQuantityToStringTransformerImpl::class.java)
            .singleton()
        bind(SharedCartTransformer::class.java).to(SharedCartTransformerImpl::class.java).singleton()
        bind(UserProfileAndMajorityToUiTransformer::class.java)
            .to(UserProfileAndMajorityToUiTransformerImpl::class.java)
            .singleton()
    }
}
