/*
 * Maps the promotions block of the catalog screen from its network model to the domain model,
 * wrapping each promotion's category fields in a SimpleCategory next to its mapped products.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.catalog.promotions.main.MainPromotionNM
import ru.ralvodex.dallavik.data.network.models.catalog.promotions.main.MainPromotionsResponseNM
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotion
import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotionList

fun MainPromotionsResponseNM.toDomainModel(): MainPromotionList {
    return MainPromotionList(
        isExpanded = this.expanded,
        title = this.title,
        promotions = this.promotions.map { it.toDomainModel() }
    )
}

fun MainPromotionNM.toDomainModel(): MainPromotion {

    // Only the id, label and context come from the network model; the other positional arguments
    // are fixed to null and false.
    return MainPromotion(
        category = SimpleCategory(
            this.categoryId,
            this.label,
            null,
            this.context.toCatalogScreenContext(),
            false,
            null
        ),
        products = this.products.map { it.toDomainModel() }
    )
}
