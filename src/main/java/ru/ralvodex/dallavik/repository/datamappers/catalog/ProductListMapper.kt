/*
 * Converts a product list response, meaning its categories, filter subcategories, products,
 * filters, paging and sorting, into domain entities. Null collections in the response become empty
 * lists. Filters are converted through a type lookup, and any filter whose type string matches no
 * FilterType is dropped instead of failing the whole response. A recognized filter becomes a
 * drop-down, color or range filter, and its variants are mapped to text labels or parsed colors.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import android.graphics.Color

import ru.ralvodex.dallavik.data.network.models.catalog.categories.simple.SimpleCategoryNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.filter.FilterNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.filter.FilterSubcategoryNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.filter.FilterVariantNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.sorting.SortingNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.sorting.SortingVariantNM
import ru.ralvodex.dallavik.data.network.models.pagination.PageableNM
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterSubcategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.FilterVariant
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.Sorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.sorting.SortingVariant
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

/**
 * pageable is converted unconditionally, while a missing sorting stays null. mapNotNull discards
 * each filter whose mapper returns null.
 */
internal fun ProductsResponseNM.toDomainModel(): ProductListWithCategories {
    return ProductListWithCategories(
        parentTitle = parentTitle,
        title = title,
        categories = categories?.map(SimpleCategoryNM::toDomainModel) ?: emptyList(),
        filterSubcategories = filterSubcategories?.map(FilterSubcategoryNM::toDomainModel) ?: emptyList(),
        products = products?.map(ProductItemNM::toDomainModel) ?: emptyList(),
        filters = filters?.mapNotNull(FilterNM::toDomainModel) ?: emptyList(),
        pageable = pageable.toDomainModel(),
        sorting = sorting?.toDomainModel()
    )
}

/**
 * A missing defaultSelectedId becomes an empty string, and selectedId is passed through as
 * received.
 */
internal fun SortingNM.toDomainModel(): Sorting {
    return Sorting(
        selectedId = selectedId,
        defaultSelectedId = defaultSelectedId ?: "",
        variants = variants.map(SortingVariantNM::toDomainModel)
    )
}

internal fun SortingVariantNM.toDomainModel(): SortingVariant {
    return SortingVariant(
        id = id,
        label = label
    )
}

/**
 * A missing isAlcohol flag defaults to false; context is converted through toCatalogScreenContext.
 */
internal fun SimpleCategoryNM.toDomainModel(): SimpleCategory {
    return SimpleCategory(
        id = id,
        label = label,
        image = image,
        context = context.toCatalogScreenContext(),
        isAlcohol = isAlcohol ?: false,
        parent = parent
    )
}

internal fun PageableNM.toDomainModel(): Pageable {
    return Pageable(
        pageNumber = pageNumber,
        pageSize = pageSize,
        totalElements = totalElements
    )
}

internal fun FilterSubcategoryNM.toDomainModel(): FilterSubcategory {
    return FilterSubcategory(
        id = id,
        label = label,
        productsCount = productsCount,
        selected = selected
    )
}

/**
 * Returns null when type is null or matches no FilterType, which the list mapper then drops. For
 * example, "drop_down_multiple" resolves to DROP_DOWN_MULTIPLE and produces a DropDown with
 * isMultiple true.
 */
internal fun FilterNM.toDomainModel(): ProductFilter? {
    val filterType: FilterType = stringToFilterType(type) ?: return null
    return when (filterType) {
        // Both drop-down types share one class, and only isMultiple tells them apart. Missing
        // labels and placeholders become empty strings, and a missing selection becomes an empty
        // set.
        FilterType.DROP_DOWN_SINGLE, FilterType.DROP_DOWN_MULTIPLE -> {
            ProductFilter.DropDown(
                id = id,
                label = label ?: "",
                isMultiple = filterType == FilterType.DROP_DOWN_MULTIPLE,
                placeholder = placeholder ?: "",
                selected = selected ?: emptySet(),
                variants = variants?.map(FilterVariantNM::toFilterVariantText) ?: listOf()
            )
        }
        // Each variant's color string is parsed into a color int by toFilterVariantColor.
        FilterType.COLOR -> {
            ProductFilter.Color(
                id = id,
                label = label ?: "",
                selected = selected ?: emptySet(),
                variants = variants?.map(FilterVariantNM::toFilterVariantColor) ?: listOf()
            )
        }
        // Every missing bound defaults to 0F, so a filter that lacks both max and min becomes the
        // range 0 to 0.
        FilterType.RANGE -> {
            ProductFilter.Range(
                id = id,
                label = label ?: "",
                max = max ?: 0F,
                maxSelected = maxSelected ?: 0F,
                min = min ?: 0F,
                minSelected = minSelected ?: 0F
            )
        }
    }
}

/**
 * A missing variant label becomes an empty string.
 */
internal fun FilterVariantNM.toFilterVariantText(): FilterVariant.Text {
    return FilterVariant.Text(
        id, label ?: ""
    )
}

/**
 * A null color falls back to white. Color.parseColor throws IllegalArgumentException for a string
 * it cannot parse, and that exception propagates out of the whole list mapping.
 */
internal fun FilterVariantNM.toFilterVariantColor(): FilterVariant.Color {
    return FilterVariant.Color(
        id, color?.let(Color::parseColor) ?: Color.WHITE
    )
}

/**
 * Matches the enum constant names case-insensitively, so "Range" and "RANGE" both give RANGE. A
 * null input or an unknown name returns null.
 */
internal fun stringToFilterType(input: String?): FilterType? {
    if (input == null) return null
    return FilterType.values().find { it.name.equals(input, ignoreCase = true) }
}
