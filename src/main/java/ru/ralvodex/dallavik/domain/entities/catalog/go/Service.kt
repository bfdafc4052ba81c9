/*
 * Bundles what a service offers in the catalog: minimal requirements, titled promotional products
 * and promotion category groups.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.go

import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.ServiceRequirements
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

/**
 * Only the requirements link is nullable, and like PromotionCategory, equality is by reference.
 */
class Service(
  val requirementsUrl: String?,
  val minimalRequirements: ServiceRequirements,
  val promotionsTitle: String,
  val promotions: List<ProductItem>,
  val promotionCategories: List<PromotionCategory>
)
