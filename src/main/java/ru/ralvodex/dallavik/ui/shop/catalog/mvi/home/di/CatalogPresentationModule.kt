/*
 * Maps the catalogue's formatting and item transformer interfaces to their implementations for
 * Toothpick, so a scope that installs this module can inject any of them by interface.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.di

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformerImpl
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
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.PromotionToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.PromotionToUiTransformerImpl
import toothpick.config.Module

/**
 * Toothpick bindings of the catalogue home and of the screens that reuse its product items
 * (product card, search, the Go catalogue). Each binding is a singleton of the scope that installs
 * this module.
 */
class CatalogPresentationModule : Module() {
    /**
     * Binding order does not matter here: Toothpick only records the bindings and builds an
     * implementation when one is first requested, together with whatever that implementation
     * injects.
     */
    init {
        // Toothpick creates each implementation itself, so each one needs a constructor Toothpick
        // can call.
        bind(MoneyToTextTransformer::class.java).to(MoneyToTextTransformerImpl::class.java).singleton()
        bind(ProductQuantityToStringTransformer::class.java)
            .to(ProductQuantityToStringTransformerImpl::class.java)
            .singleton()
        bind(ProductMaxQuantityLengthMeasurer::class.java)
            .to(ProductMaxQuantityLengthMeasurerImpl::class.java)
            .singleton()
        // Only the named interfaces are bound, so consumers must request
        // ProductItemToUiTransformer or GoProductItemToUiTransformer, not the Kotlin function
        // types they extend. The two take the same parameter types but return different types.
        bind(ProductItemToUiTransformer::class.java).to(ProductItemToUiTransformerImpl::class.java).singleton()
        bind(GoProductItemToUiTransformer::class.java)
            .to(GoProductItemToUiTransformerImpl::class.java)
            .singleton()
        bind(PromotionToUiTransformer::class.java).to(PromotionToUiTransformerImpl::class.java).singleton()
        // Lives in the alcohol package but is bound here with the rest of the catalogue
        // presentation.
        bind(UserProfileAndMajorityToUiTransformer::class.java)
            .to(UserProfileAndMajorityToUiTransformerImpl::class.java)
            .singleton()
    }
}
