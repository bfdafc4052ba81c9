/*
 * Supplies the scope setup for the payment status screen. This covers the layout resource the
 * controller binds, the presenter class, and PaymentStatusModule as the only Toothpick module
 * listed for the screen.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.domain.shop.paymentstatus.di.PaymentStatusModule
import ru.ralvodex.dallavik.ui.payment.mvi.R
import toothpick.config.Module

internal class PaymentStatusScopedConfig : ScopedMviController.ScopedConfig {
  override val viewLayoutResource: Int = R.layout.controller_sbp_payment_status
  override val presenterClass: Class<*> = SbpPaymentStatusPresenter::class.java
  override fun screenModules(): List<Module> = listOf(PaymentStatusModule())
}
