/*
 * Hosts the payment status screen. It gives the layout, the presenter class and the DI module for
 * its scope, then builds the presenter from scope instances plus the order id and flag carried by
 * PaymentStatusKey. Setup and rendering are empty, so the screen shows only its layout and its
 * whole effect is the navigation the presenter issues.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

import android.view.View
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusModel
import ru.ralvodex.dallavik.domain.shop.paymentstatus.di.PaymentStatusModule
import ru.ralvodex.dallavik.ui.payment.mvi.R
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.config.Module

class PaymentStatusController : ScopedMviController<PaymentStatusScreen.ViewState, PaymentStatusScreen.View, PaymentStatusPresenter>(),
  PaymentStatusScreen.View {

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val viewLayoutResource: Int
      get() = R.layout.controller_payment_status
    override val presenterClass: Class<*>
      get() = PaymentStatusPresenter::class.java

    override fun screenModules(): List<Module> = listOf(
      PaymentStatusModule()
    )
  }

  /**
   * The cast of the scope's Router to its generic form is unchecked, so the warning is suppressed
   * here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): PaymentStatusPresenter {
    // The orderId and isSparOnline handed to the presenter both come from this key.
    val screenKey = key<PaymentStatusKey>()
    return PaymentStatusPresenter(
      schedulers = screenScope.getInstance(AppSchedulers::class.java),
      router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
      resourceReader = screenScope.getInstance(ResourceReader::class.java),
      paymentStatusModel = screenScope.getInstance(PaymentStatusModel::class.java),
      orderId = screenKey.orderId,
      isSparOnline = screenKey.isSparOnline
    )
  }

  override fun initializeView(rootView: View) {
  }

  override fun renderViewState(viewState: PaymentStatusScreen.ViewState) {
  }

  /**
   * Returning true marks the back press as handled, so back does not leave this screen.
   */
  override fun handleBack(): Boolean = true
}
