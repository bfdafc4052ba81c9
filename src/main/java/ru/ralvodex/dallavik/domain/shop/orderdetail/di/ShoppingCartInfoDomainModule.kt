/*
 * Toothpick module for the shopping-cart variant of the detail screen: it has the same repository
 * bindings and requester as the order module, but maps the model to the cart implementation and
 * binds no order id.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail.di

import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailModel
import ru.ralvodex.dallavik.domain.shop.orderdetail.PayOrderRequester
import ru.ralvodex.dallavik.domain.shop.orderdetail.PayOrderRequesterImpl
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailDomainModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesOrderBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesPaymentBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings
import toothpick.config.Module

class ShoppingCartInfoDomainModule : Module() {

    init {
        RepositoriesPaymentBindings.bindInto(this)
        RepositoriesShoppingCartBindings.bindInto(this)
        RepositoriesOrderBindings.bindInto(this)

        // Every OrderDetailModel injected in this scope is one shared cart implementation.
        bind(OrderDetailModel::class.java).to(ShoppingCartDetailDomainModelImpl::class.java).singleton()
        bind(PayOrderRequester::class.java).to(PayOrderRequesterImpl::class.java).singleton()
    }
}
