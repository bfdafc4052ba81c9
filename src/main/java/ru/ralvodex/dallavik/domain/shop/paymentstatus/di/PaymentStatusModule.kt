/*
 * Toothpick module for payment status; it first adds the order repository bindings, then binds
 * PaymentStatusModel to its implementation as a singleton.
 */
package ru.ralvodex.dallavik.domain.shop.paymentstatus.di

import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusModel
import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesOrderBindings
import toothpick.config.Module

class PaymentStatusModule : Module() {

    init {
        RepositoriesOrderBindings.bindInto(this)
        bind(PaymentStatusModel::class.java).to(PaymentStatusModelImpl::class.java).singleton()
    }
}
