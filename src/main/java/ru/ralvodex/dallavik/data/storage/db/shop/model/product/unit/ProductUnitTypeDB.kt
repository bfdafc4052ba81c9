/*
 * Lists the ways a product quantity is measured: by weight or in pieces.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit

enum class ProductUnitTypeDB {
    WEIGHT, PIECES
}
