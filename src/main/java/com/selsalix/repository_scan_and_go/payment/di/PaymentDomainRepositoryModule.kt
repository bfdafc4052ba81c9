/*
 * Toothpick module whose init block applies RepositoryPaymentBindings, which makes
 * PaymentRepository injectable wherever this module is installed.
 */
package com.selsalix.repository_scan_and_go.payment.di

import com.selsalix.repository_scan_and_go.payment.RepositoryPaymentBindings
import toothpick.config.Module

class PaymentDomainRepositoryModule : Module() {
    init {
        RepositoryPaymentBindings.bindInto(this)
    }
}
