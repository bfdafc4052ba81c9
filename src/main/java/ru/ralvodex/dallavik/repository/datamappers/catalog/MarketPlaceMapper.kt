/*
 * Maps the marketplace response from the network layer into domain objects: first the address,
 * then each service with its optional requirements.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.marketplace.MarketPlaceResponseNM
import ru.ralvodex.dallavik.data.network.models.marketplace.MarketPlaceServiceNM
import ru.ralvodex.dallavik.data.network.models.marketplace.ServiceRequirementsNM
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.ServiceRequirements
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel as addressToDomainModel

fun MarketPlaceResponseNM.toDomainModel() : MarketPlace {
    return MarketPlace(
            address = this.address.addressToDomainModel(),
            services = this.services.map { it.toDomainModel() }
    )
}

fun MarketPlaceServiceNM.toDomainModel() : MarketPlaceService {
    // The raw service_id string is turned into a ServiceId by the enum's lookup, and a null
    // service_requirements stays null rather than getting defaults.
    return MarketPlaceService(
            serviceId = MarketPlaceService.ServiceId.getIdByServiceName(this.service_id),
            logoUrl = this.logo_url,
            bgUrl = this.bg_url,
            serviceName = this.service_name,
            serviceDescription = this.service_description,
            serviceRequirements = this.service_requirements?.toDomainModel()
    )
}

fun ServiceRequirementsNM.toDomainModel() : ServiceRequirements {
    // Copies the four limits one-to-one, renaming the snake_case network fields to camelCase with
    // no conversion or checks.
    return ServiceRequirements(
           minimalDeliveryTime = this.minimal_delivery_time,
           minimalPrice = this.minimal_price,
           minimalDeliveryPrice = this.minimal_delivery_price,
           maxWeight = this.max_weight
    )
}
