/*
 * Converts replacement options from network items to the domain model, and between the domain
 * model and database rows. Values are normalised only on the network side; the database mappings
 * copy fields unchanged.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionResponseNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ReplacementOptionDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption

/**
 * Every item yields exactly one option, in the same order.
 */
fun ReplacementOptionResponseNM.toDomainModel(): List<ReplacementOption> =
    items.map { it.toDomainModel() }

fun ReplacementOption.toDB(): ReplacementOptionDB =
    ReplacementOptionDB(
        type = this.type,
        description = this.description,
        minPackage = this.minPackage
    )

/**
 * A null text becomes an empty description. minPackage is true only for the value 1, so 0 or 2
 * give false.
 */
fun ReplacementOptionNM.toDomainModel(): ReplacementOption =
    ReplacementOption(
        type = this.type,
        description = this.text.orEmpty(),
        minPackage = this.minPackage.let { it == 1 }
    )

fun ReplacementOptionDB.toDomainModel(): ReplacementOption =
    ReplacementOption(
        type = this.type,
        description = this.description,
        minPackage = this.minPackage
    )
