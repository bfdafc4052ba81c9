/*
 * Converts a subcategory listing response into the domain list, keeping the title and mapping each
 * subcategory with the second function.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.catalog.categories.sub.SubCategoriesResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.categories.sub.SubCategoryNM
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList

fun SubCategoriesResponseNM.toDomainModel(): SubCategoryList {
    return SubCategoryList(
        categories = categories.map { it.toDomainModel() },
        title = title
    )
}


fun SubCategoryNM.toDomainModel(): SubCategory {
    return SubCategory(
        id = id,
        context = context.toCatalogScreenContext(),
        image = image,
        label = label,
        productsCount = productsCount,
        isAlcohol = isAlcohol ?: false
    )
}
