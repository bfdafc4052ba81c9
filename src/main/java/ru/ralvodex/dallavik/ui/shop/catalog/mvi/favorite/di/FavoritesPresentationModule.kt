/*
 * Registers Toothpick bindings that map each transformer interface used by the favorites
 * presentation to its implementation class. Every binding is marked singleton, so a scope that
 * installs this module creates each implementation once, on first request. It then hands that same
 * instance to every injection point in the scope. The bindings are declared in the init block, so
 * they exist as soon as the module is constructed, before it is installed into a scope.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.di

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.transformers.FavoritesToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.transformers.FavoritesToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductMaxQuantityLengthMeasurer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductMaxQuantityLengthMeasurerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformerImpl
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.ProductListToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers.ProductListToUiTransformerImpl
import toothpick.config.Module

class FavoritesPresentationModule : Module() {
    init {
        // Toothpick builds ProductItemToUiTransformerImpl itself, so its constructor dependencies
        // must resolve within the installing scope. The same holds for every other implementation
        // bound below.
        bind(ProductItemToUiTransformer::class.java).to(ProductItemToUiTransformerImpl::class.java).singleton()
        bind(MoneyToTextTransformer::class.java).to(
            MoneyToTextTransformerImpl::class.java
        ).singleton()
        bind(ProductQuantityToStringTransformer::class.java).to(
            ProductQuantityToStringTransformerImpl::class.java
        ).singleton()
        bind(ProductMaxQuantityLengthMeasurer::class.java).to(
            ProductMaxQuantityLengthMeasurerImpl::class.java
        ).singleton()
        // Binding an interface here replaces what every injector in the scope receives for it.
        // Changing a target class therefore affects all consumers, not only the favorites screen.
        bind(ProductListToUiTransformer::class.java).to(
            ProductListToUiTransformerImpl::class.java
        ).singleton()
        bind(FavoritesToUiTransformer::class.java).to(
            FavoritesToUiTransformerImpl::class.java
        ).singleton()
        // This transformer is imported from the alcohol transformers package, but binding it here
        // makes it injectable in whichever scope installs this module.
        bind(UserProfileAndMajorityToUiTransformer::class.java).to(
            UserProfileAndMajorityToUiTransformerImpl::class.java
        ).singleton()
    }
}
