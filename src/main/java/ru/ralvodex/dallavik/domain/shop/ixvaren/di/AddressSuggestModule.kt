/*
 * Sets up injection for address suggestions around one HouseZone passed in by the caller. It binds
 * that zone under a qualifier, adds the delivery repository bindings and maps AddressSuggestModel
 * to its implementation.
 */
package ru.ralvodex.dallavik.domain.shop.ixvaren.di

import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesDeliveryBindings
import toothpick.config.Module

class AddressSuggestModule(houseZone: HouseZone) : Module() {

  init {
    // Bound only under the qualifier name, so only injection points marked with HouseZoneQualifier
    // receive this zone.
    bind(HouseZone::class.java)
        .withName(HouseZoneQualifier::class.java)
        .toInstance(houseZone)

    RepositoriesDeliveryBindings.bindInto(this)

    bind(AddressSuggestModel::class.java).to(AddressSuggestModelImpl::class.java).singleton()
  }
}
