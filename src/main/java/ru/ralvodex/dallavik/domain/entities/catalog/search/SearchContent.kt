/*
 * Holds search matches split into category and product lists.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.search

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

/**
 * Either list may be null, which callers must tell apart from empty.
 */
data class SearchContent(val categories: List<SimpleCategory>?,
                         val products: List<ProductItem>?)
