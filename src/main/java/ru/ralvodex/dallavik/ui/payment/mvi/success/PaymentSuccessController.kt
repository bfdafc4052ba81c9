/*
 * Shows a successful payment. It fills in the total and a message chosen by payment type, both
 * read from the PaymentSuccessKey, sends one analytics event and plays a staggered entry
 * animation. Close, next and back presses are pushed into eventsRelay under two ids. They are then
 * filtered back out as the View's click streams, which PaymentStatusPresenter turns into a route
 * pop. The view state carries nothing, so rendering does nothing.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toEvent
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.animation.AnimatorEndListener
import ru.ralvodex.dallavik.ui.payment.mvi.R
import ru.ralvodex.dallavik.ui.payment.mvi.databinding.ControllerPaymentSuccessBinding
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.config.Module

class PaymentSuccessController :
    ScopedMviController<PaymentSuccessScreen.ViewState, PaymentSuccessScreen.View, PaymentStatusPresenter>(),
    PaymentSuccessScreen.View {
    /**
     * Derived once from eventsRelay by event id; onCloseClicked and onNextClicked return these
     * same streams.
     */
    private val closeClickEvents: Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_CLOSE_CLICKED)
    private val nextClickEvents: Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_NEXT_CLICKED)

    /**
     * Casts the base viewBinding to this screen's binding type and relies on createViewBinding
     * having produced it.
     */
    private val binding get() = viewBinding as ControllerPaymentSuccessBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        // Inflated without being attached to the container.
        return ControllerPaymentSuccessBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        binding.controllerPaymentSuccessTotalPrice.text = key<PaymentSuccessKey>().total
        val method = key<PaymentSuccessKey>().type


        // Sent on every initializeView call, with the payment type converted to its analytics
        // value by toEvent.
        screenScope.getInstance(AnalyticsService::class.java).sendEvent(
            Event.EVENT_SHOP_MY_ORDER_SUCCESS,
            mapOf("payment_type" to method.toEvent())
        )

        // Picks the message per payment type; for example, SBP shows the paid message, while
        // GOOGLE_PAY, WALLET and BINDED_CARD share the in-progress one.
        when (method) {
            PaymentMethodType.CARD -> binding.controllerPaymentSuccessMessage.setText(R.string.payment_success_message_checked_card)
            PaymentMethodType.SBP -> binding.controllerPaymentSuccessMessage.setText(R.string.payment_success_message_paid)
            PaymentMethodType.GOOGLE_PAY, PaymentMethodType.WALLET, PaymentMethodType.BINDED_CARD -> binding.controllerPaymentSuccessMessage.setText(R.string.payment_success_message_in_progress)
            PaymentMethodType.CARD_ON_DELIVERY -> binding.controllerPaymentSuccessMessage.setText(R.string.payment_success_message_pending_pay)
            // UNKNOWN sets no text, so the message keeps whatever the layout defines.
            PaymentMethodType.UNKNOWN -> {
                // ignore
            }
        }

        // Clicks only emit ids into eventsRelay; the presenter reacts through onCloseClicked and
        // onNextClicked.
        binding.controllerPaymentSuccessClose.setOnClickListener { eventsRelay.accept(EVENT_ID_CLOSE_CLICKED to Unit) }
        binding.controllerPaymentSuccessNextBtn.setOnClickListener { eventsRelay.accept(EVENT_ID_NEXT_CLICKED to Unit) }

        // Starts the voucher shifted up by its layout height. For example, a 200 px voucher begins
        // at -200 and slides down to 0.
        binding.controllerPaymentSuccessVoucher.translationY =
            -binding.controllerPaymentSuccessVoucher.layoutParams.height.toFloat()
        // The button and the message start fully transparent and fade in later.
        binding.controllerPaymentSuccessNextBtn.alpha = 0f
        binding.controllerPaymentSuccessMessageContainer.alpha = 0f

        val animatorVoucher = ObjectAnimator.ofFloat(
            binding.controllerPaymentSuccessVoucher, View.TRANSLATION_Y, 0f
        )
        // The voucher slides from 300 ms to 800 ms, after which the listener plays the check image
        // animation.
        animatorVoucher.duration = 500
        animatorVoucher.startDelay = 300
        animatorVoucher.addListener(AnimatorEndListener {
            binding.controllerPaymentSuccessCheckImg.playAnimation()
        })

        val animatorText = ObjectAnimator.ofFloat(
            binding.controllerPaymentSuccessMessageContainer, View.ALPHA, 1f
        )
        animatorText.duration = 500
        // The message fades in from 1700 ms to 2200 ms, after the voucher has landed.
        animatorText.startDelay = 1700

        val animatorBtn = ObjectAnimator.ofFloat(
            binding.controllerPaymentSuccessNextBtn, View.ALPHA, 1f
        )
        animatorBtn.duration = 500
        // The button fades in 100 ms behind the message, from 1800 ms to 2300 ms.
        animatorBtn.startDelay = 1800
        // All three animators start together; only their start delays set the order.
        animatorVoucher.start()
        animatorText.start()
        animatorBtn.start()
    }

    /**
     * Router::class.java carries no type arguments, hence the unchecked cast to the SparRoute
     * router.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter() = PaymentStatusPresenter(
        screenScope.getInstance(AppSchedulers::class.java),
        screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>
    )

    /**
     * Names the presenter class and adds no screen-specific modules.
     */
    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val presenterClass: Class<*> = PaymentStatusPresenter::class.java
        override fun screenModules(): List<Module> = emptyList()
    }

    override val onCloseClicked: Observable<Unit>
        get() = closeClickEvents

    override val onNextClicked: Observable<Unit>
        get() = nextClickEvents

    /**
     * Left empty because ViewState holds no data.
     */
    override fun renderViewState(viewState: PaymentSuccessScreen.ViewState) {}

    /**
     * Back is treated like the close button and reported as handled by returning true.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_ID_CLOSE_CLICKED to Unit)
        return true
    }
}

// Ids of the view events sent through the events relay
private const val EVENT_ID_CLOSE_CLICKED = 1
private const val EVENT_ID_NEXT_CLICKED = 2
