package ru.ralvodex.dallavik.domain.shop.ixvaren.di

import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.shop.ixvaren.IxvaRenModel
import ru.ralvodex.dallavik.domain.shop.ixvaren.IxvaRenModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesDeliveryBindings
import toothpick.config.Module

class AddressSuggestModule(houseZone: HouseZone) : Module() {

  init {
    // Bound under HouseZoneQualifier, so injection points must carry that qualifier; an
    // unqualified HouseZone request won't match this binding.
    bind(HouseZone::class.java)
        .withName(HouseZoneQualifier::class.java)
        .toInstance(houseZone)

    RepositoriesDeliveryBindings.bindInto(this)

    // One model instance per scope, shared by every injection point.
    bind(IxvaRenModel::class.java).to(IxvaRenModelImpl::class.java).singleton()
  }
}
