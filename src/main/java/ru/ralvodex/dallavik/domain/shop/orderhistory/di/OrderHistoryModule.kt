/*
 * Toothpick module for order history that first adds the bindings from RepositoriesOrderBindings,
 * then binds OrderHistoryModel to OrderHistoryModelImpl as a singleton.
 */
package ru.ralvodex.dallavik.domain.shop.orderhistory.di

import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryModel
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesOrderBindings
import toothpick.config.Module

class OrderHistoryModule : Module() {
    init {
        RepositoriesOrderBindings.bindInto(this)

        bind(OrderHistoryModel::class.java)
            .to(OrderHistoryModelImpl::class.java)
            .singleton()
    }
}
