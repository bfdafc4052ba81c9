/*
 * Two unit kinds: quantities are counted by weight or by pieces.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.products.unit

enum class ProductUnitType {
    WEIGHT,
    PIECES
}
