/*
 * Registers the shop selection implementations into a Toothpick module, each as a singleton.
 * Because of this, the location relay and the shop cache are shared by every injection within that
 * scope.
 */
package com.selsalix.repositories_price_checker.shop_select

import com.selsalix.domain_price_checker.shop_select.LocationRepository
import com.selsalix.domain_price_checker.shop_select.ShopPersistence
import com.selsalix.domain_price_checker.shop_select.ShopsRepository

import ru.ralvodex.base.core.util.ToothpickModuleBindings

import toothpick.config.Module

object ShopSelectBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(ShopsRepository::class.java).to(ShopsRepositoryImpl::class.java).singleton()
        module.bind(LocationRepository::class.java).to(LocationRepositoryImpl::class.java)
            .singleton()
        module.bind(ShopPersistence::class.java).to(ShopPersistenceImpl::class.java).singleton()
    }
}
