/*
 * Maps a service response with snake_case fields into the domain Service, converting requirements,
 * promotions and promotion categories with their own mappers.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.catalog.go.ServiceResponseNM
import ru.ralvodex.dallavik.domain.entities.catalog.go.Service

fun ServiceResponseNM.toDomainModel() =
    Service(
        requirementsUrl = requirements_url,
        minimalRequirements = minimal_requirements.toDomainModel(),
        promotionsTitle = promotions_title,
        promotions = promotions.map { it.toDomainModel() },
        promotionCategories = promotion_categories.map { it.toDomainModel() }
    )
