/*
 * Converts domain product-list query parameters into the network request, turning each filter
 * entry into its network form with the second function.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.catalog.products.filter.FilterProductParamsNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsRequestNM
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterProductParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams

fun ProductListParams.toNetworkModel(): ProductsRequestNM {
    return ProductsRequestNM(
            categoryId = categoryId,
            filterSubcategories = filterSubcategories,
            filters = filters?.map { it.toNM() },
            sorting = sorting
    )
}

fun FilterProductParams.toNM(): FilterProductParamsNM {
    // Arguments are passed by position, so this depends on the constructor's parameter order, with
    // max before min.
    return FilterProductParamsNM(id, max, min, variantIds)
}
