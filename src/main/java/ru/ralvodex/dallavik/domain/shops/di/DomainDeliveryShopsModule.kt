/*
 * Toothpick module for the delivery shops setup. It installs the delivery shop repository
 * bindings, publishes a SettingsShopsValue with isDelivery = true under the SettingsShops
 * qualifier, and maps ShopsModel to DeliveryShopsModelImpl.
 */
package ru.ralvodex.dallavik.domain.shops.di

import ru.ralvodex.dallavik.domain.shops.DeliveryShopsModelImpl
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesDeliveryShopBindings
import toothpick.config.Module

class DomainDeliveryShopsModule : Module() {
    init {
        RepositoriesDeliveryShopBindings.bindInto(this)
        bind(SettingsShopsValue::class.java)
            .withName(SettingsShops::class.java)
            .toInstance(SettingsShopsValue(isDelivery = true))
        // singleton() makes every ShopsModel request in this module's scope share one
        // DeliveryShopsModelImpl.
        bind(ShopsModel::class.java).to(DeliveryShopsModelImpl::class.java).singleton()
    }
}
