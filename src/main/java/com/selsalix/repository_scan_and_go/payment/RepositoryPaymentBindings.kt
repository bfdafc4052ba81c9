/*
 * Binds PaymentRepository to PaymentRepositoryImpl in a supplied Toothpick module. Toothpick then
 * builds the implementation through its @Inject constructor, which takes a ScanGoApi.
 */
package com.selsalix.repository_scan_and_go.payment

import com.selsalix.domain_scan_and_go.payment.PaymentRepository
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

object RepositoryPaymentBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(PaymentRepository::class.java).to(PaymentRepositoryImpl::class.java)
    }
}
