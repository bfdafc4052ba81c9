/*
 * Shows the payment failure screen for the payment method held in its screen key, sends a
 * failed-order analytics event during setup, and turns close, next and back presses into click
 * streams for the presenter. Each press is pushed into the shared eventsRelay with an integer id,
 * and filterEvents splits the ids back into separate streams. The presenter comes from the screen
 * scope.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toEvent
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.payment.mvi.R
import ru.ralvodex.dallavik.ui.payment.mvi.databinding.ControllerPaymentErrorBinding
import toothpick.config.Module

class PaymentErrorController : ScopedMviController<PaymentErrorScreen.ViewState, PaymentErrorScreen.View, PaymentErrorPresenter>(),
    PaymentErrorScreen.View {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return ControllerPaymentErrorBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        // Reads the payment method from the key that created this controller; the analytics event
        // is sent each time the view is initialized.
        val type = key<PaymentErrorKey>().type
        val analyticAttrs = mapOf("payment_type" to type.toEvent())
        screenScope.getInstance(AnalyticsService::class.java)
            .sendEvent(Event.EVENT_SHOP_MY_ORDER_FAILED, analyticAttrs)

        // This when covers every enum value, so a new PaymentMethodType will not compile until it
        // gets a branch. For example, SBP maps to the generic "other" message.
        val errorMessageRes = when (type) {
            PaymentMethodType.WALLET, PaymentMethodType.CARD -> R.string.payment_error_pay_failed
            PaymentMethodType.GOOGLE_PAY, PaymentMethodType.BINDED_CARD, PaymentMethodType.SBP -> R.string.payment_error_pay_failed_other
            PaymentMethodType.CARD_ON_DELIVERY -> R.string.payment_error_order_not_created
            PaymentMethodType.UNKNOWN -> null
        }

        // UNKNOWN maps to null, so the message view keeps whatever text the layout inflated.
        if (errorMessageRes != null) {
            binding.controllerPaymentStatusErrorMessage.setText(
                errorMessageRes
            )
        }
        binding.controllerPaymentStatusErrorClose.setOnClickListener {
            eventsRelay.accept(CLOSE_CLICK to Unit)
        }
        binding.controllerPaymentStatusErrorNextBtn.setOnClickListener {
            eventsRelay.accept(NEXT_CLICKS to Unit)
        }
    }

    /**
     * Casts the base viewBinding; it is only valid after createViewBinding has inflated the view.
     */
    private val binding: ControllerPaymentErrorBinding
        get() = viewBinding as ControllerPaymentErrorBinding

    /**
     * These streams are built at construction, so eventsRelay from the base class must already
     * exist; each stream keeps only its own id.
     */
    private val closeClicks: Observable<Unit> = eventsRelay.filterEvents(CLOSE_CLICK)
    private val nextClicks: Observable<Unit> = eventsRelay.filterEvents(NEXT_CLICKS)

    override val onCloseClicked: Observable<Unit> get() = closeClicks
    override val onNextClicked: Observable<Unit> get() = nextClicks

    /**
     * A back press acts like the close button, and returning true marks it as consumed.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(CLOSE_CLICK to Unit)
        return true
    }

    override fun renderViewState(viewState: PaymentErrorScreen.ViewState) {
    }

    override fun createPresenter(): PaymentErrorPresenter {
        return screenScope.getInstance(
            PaymentErrorPresenter::class.java
        )
    }

    /**
     * Registers the presenter class for the screen scope and adds no extra modules.
     */
    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override val presenterClass: Class<*> = PaymentErrorPresenter::class.java

            override fun screenModules(): List<Module> = emptyList()
        }
    }

    /**
     * The ids must differ, or filterEvents would mix close and next clicks.
     */
    private companion object {
        const val CLOSE_CLICK = 1
        const val NEXT_CLICKS = 2
    }
}
