/*
 * Toothpick module that registers the order-history repository bindings and binds
 * GoOrderHistoryModel to GoOrderHistoryModelImpl.
 */
package ru.ralvodex.dallavik.domain.shop.go.di

import ru.ralvodex.dallavik.domain.shop.go.GoOrderHistoryModel
import ru.ralvodex.dallavik.domain.shop.go.GoOrderHistoryModelImpl
import ru.ralvodex.dallavik.repository.shop.di.GoRepositoriesOrderBindings
import toothpick.config.Module

class GoOrderHistoryModule : Module() {
    init {
        GoRepositoriesOrderBindings.bindInto(this)
        // singleton() makes every injection in the installing scope share one
        // GoOrderHistoryModelImpl instance.
        bind(GoOrderHistoryModel::class.java).to(GoOrderHistoryModelImpl::class.java).singleton()
    }
}
