/*
 * Toothpick module that first applies the order-creation repository bindings and then binds
 * OrderCreationModel to OrderCreationModelImpl as a singleton, so all injections through it share
 * one model.
 */
package ordercreation.di

import ru.ralvodex.dallavik.domain.shop.ordercreation.OrderCreationModel
import ru.ralvodex.dallavik.domain.shop.ordercreation.OrderCreationModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesGoOrderCreationBindings
import toothpick.config.Module

class GoOrderCreationDomainModule : Module() {
    init {
        RepositoriesGoOrderCreationBindings.bindInto(this)
        bind(OrderCreationModel::class.java)
            .to(OrderCreationModelImpl::class.java)
            .singleton()
    }
}
