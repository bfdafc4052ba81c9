/*
 * Kotlin DSL helpers that let a ModelCollector build each of the five model views in this package
 * inline. Each function creates a fresh model, runs the caller's initializer on it and adds the
 * result to the collector.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model

import com.airbnb.epoxy.ModelCollector

@Suppress(
    "RedundantVisibilityModifier",
    "USELESS_CAST",
    "RedundantUnitReturnType",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_PARAMETER",
    "unused",
    "CanBeVal",
    "LocalVariableName",
    "RemoveRedundantQualifierName",
    "PackageDirectoryMismatch",
    "RemoveExplicitTypeArguments",
    "DEPRECATION"
)
public fun ModelCollector.carouselNoSnapModelView(
    modelInitializer: CarouselNoSnapModelViewModelBuilder.() -> Unit
) {
    // The initializer runs before add, so ids and props set inside it are in place when the model
    // is collected.
    add(CarouselNoSnapModelViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.catalogHorizontalModelView(
    modelInitializer: CatalogHorizontalModelViewModelBuilder.() -> Unit
) {
    add(CatalogHorizontalModelViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.catalogModelView(
    modelInitializer: CatalogModelViewModelBuilder.() -> Unit
) {
    add(CatalogModelViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.categoriesModelView(
    modelInitializer: CategoriesModelViewModelBuilder.() -> Unit
) {
    add(CategoriesModelViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.categoryModelView(
    modelInitializer: CategoryModelViewModelBuilder.() -> Unit
) {
    // A new model is created on every call, so each call adds a separate entry.
    add(CategoryModelViewModel_().apply { modelInitializer() })
}
