package ru.ralvodex.dallavik.data.network.models.catalog.go

import ru.ralvodex.dallavik.data.network.models.catalog.go.category.PromotionCategoryNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.marketplace.ServiceRequirementsNM

/**
 * The Go service's start page: its requirements, the promoted products and the promoted
 * categories. Property names are the JSON keys as written.
 */
data class ServiceResponseNM(
    val requirements_url: String?,
    val minimal_requirements: ServiceRequirementsNM,
    val promotions_title: String,
    val promotions: List<ProductItemNM>,
    val promotion_categories: List<PromotionCategoryNM>
)
