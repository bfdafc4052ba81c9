/*
 * Toothpick module for one existing order's detail: it adds repository bindings, exposes the order
 * id under a qualifier and maps the model and requester interfaces.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail.di

import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailDomainModelImpl
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailModel
import ru.ralvodex.dallavik.domain.shop.orderdetail.PayOrderRequester
import ru.ralvodex.dallavik.domain.shop.orderdetail.PayOrderRequesterImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesOrderBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesPaymentBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings
import toothpick.config.Module

class OrderDetailDomainModule(orderId: Int) : Module() {

    init {
        RepositoriesPaymentBindings.bindInto(this)
        RepositoriesOrderBindings.bindInto(this)
        RepositoriesShoppingCartBindings.bindInto(this)
        // The Int is wrapped in OrderId and named by OrderDetailId, so injection points must ask
        // for that qualified type.
        bind(OrderId::class.java).withName(OrderDetailId::class.java).toInstance(OrderId(orderId))
        // Singleton here means one instance per scope this module is installed in.
        bind(OrderDetailModel::class.java).to(OrderDetailDomainModelImpl::class.java).singleton()
        bind(PayOrderRequester::class.java).to(PayOrderRequesterImpl::class.java).singleton()
    }
}
