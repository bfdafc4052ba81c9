/*
 * Toothpick module that binds the UserProfileAndMajorityToUiTransformer interface to its Impl
 * class as a singleton, so every injection within the installing scope shares one instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.di

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformerImpl
import toothpick.config.Module

class SubCategoryPresentationModule : Module() {
    init {
        bind(UserProfileAndMajorityToUiTransformer::class.java).to(UserProfileAndMajorityToUiTransformerImpl::class.java).singleton()
    }
}
