/*
 * Five catalog screen contexts, NONE among them, one of which each MainCategory carries in its
 * context field.
 */
package ru.ralvodex.dallavik.domain.entities.catalog

enum class CatalogScreenContext {
    SUBCATEGORY,
    PRODUCT,
    PROMOTION,
    ADD_PRODUCT,
    NONE
}
