/*
 * Non-delivery counterpart of DomainDeliveryShopsModule. It binds the same keys, but uses the
 * plain shops repository bindings, isDelivery = false and ShopsModelImpl, so the module installed
 * decides which shops variant injection yields.
 */
package ru.ralvodex.dallavik.domain.shops.di

import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.domain.shops.ShopsModelImpl
import ru.ralvodex.dallavik.repository.shops.di.RepositoriesShopsBindings
import toothpick.config.Module

class DomainShopsModule : Module() {
    init {
        RepositoriesShopsBindings.bindInto(this)
        bind(SettingsShopsValue::class.java)
            .withName(SettingsShops::class.java)
            .toInstance(SettingsShopsValue(isDelivery = false))
        bind(ShopsModel::class.java).to(ShopsModelImpl::class.java).singleton()
    }
}
