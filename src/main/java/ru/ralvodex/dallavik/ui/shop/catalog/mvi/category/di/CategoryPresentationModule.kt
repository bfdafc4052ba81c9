/*
 * Toothpick module that binds the profile-and-majority transformer interface to its implementation
 * class.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.di

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformerImpl
import toothpick.config.Module

class CategoryPresentationModule : Module() {

    init {
        // singleton() makes a scope holding this module reuse one implementation instance for
        // every injection.
        bind(UserProfileAndMajorityToUiTransformer::class.java)
            .to(UserProfileAndMajorityToUiTransformerImpl::class.java)
            .singleton()
    }
}
