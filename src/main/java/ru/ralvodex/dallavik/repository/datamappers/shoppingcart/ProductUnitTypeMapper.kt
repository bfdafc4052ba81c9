/*
 * Converts product unit types between the network integer code, the domain enum and the database
 * enum, with 0 for pieces and 1 for weight.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit.ProductUnitTypeDB
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType

/**
 * Any other code, such as 2 or -1, decodes to PIECES, so re-encoding the result of 5 gives 0.
 */
fun Int.toProductUnitType(): ProductUnitType {
    return when(this) {
        0 -> ProductUnitType.PIECES
        1 -> ProductUnitType.WEIGHT

        // по умолчанию считаем что штучные продукты
        else -> ProductUnitType.PIECES
    }
}

fun ProductUnitType.toNetworkModel(): Int =
        when(this) {
            ProductUnitType.PIECES -> 0
            ProductUnitType.WEIGHT -> 1
        }

/**
 * This when and the one below are one-to-one and exhaustive, so a new enum value breaks
 * compilation until both mappings handle it.
 */
fun ProductUnitType.toDB(): ProductUnitTypeDB =
        when(this) {
            ProductUnitType.PIECES -> ProductUnitTypeDB.PIECES
            ProductUnitType.WEIGHT -> ProductUnitTypeDB.WEIGHT
        }

fun ProductUnitTypeDB.toDomainModel(): ProductUnitType =
        when(this) {
            ProductUnitTypeDB.PIECES -> ProductUnitType.PIECES
            ProductUnitTypeDB.WEIGHT -> ProductUnitType.WEIGHT
        }
