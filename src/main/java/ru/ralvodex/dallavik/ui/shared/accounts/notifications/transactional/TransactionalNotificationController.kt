/*
 * Shows one transactional notification screen. It inflates its layout through view binding, builds
 * its presenter from objects in the screen scope, and exposes debounced button clicks as the
 * View's intents. View states go through renderViewState into a ViewStateDiffDispatcher that
 * targets this controller as Renderer. renderNotification then fills in the title, message and
 * amounts, plus either the rate block or a coupon ticket. Tapping the ticket pushes a coupon
 * screen, and the toolbar's navigation icon goes back.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.jakewharton.rxbinding2.view.clicks

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.notifications.TransactionNotification
import ru.ralvodex.dallavik.domain.entities.notifications.TransactionalNotificationType
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.ui.core.tickets.InextinguishableTicketView
import ru.ralvodex.dallavik.ui.core.tickets.PositionalTicketView
import ru.ralvodex.dallavik.ui.core.tickets.TicketView
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.TransactionNotificationControllerBinding

import toothpick.config.Module
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import ru.ralvodex.dallavik.ui.card.mvi.coupon.CouponKey
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName

class TransactionalNotificationController :
    ScopedMviController<TransactionalNotificationView.ViewState, TransactionalNotificationView.View, TransactionalNotificationPresenter>(),
    TransactionalNotificationView.View, TransactionalNotificationView.Renderer {

    /**
     * Built once per controller with this as its target, so dispatch calls back into this class's
     * Renderer methods.
     */
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Casts the base class's viewBinding to this layout's type, which only holds after
     * createViewBinding has inflated it.
     */
    private val binding get() = viewBinding as TransactionNotificationControllerBinding

    /**
     * Passing false leaves attaching the root to the container to the caller.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return TransactionNotificationControllerBinding.inflate(inflater, container, false)
    }

    /**
     * This is a getter, so each read builds a fresh click stream, and clicks pass through
     * debounceEvents before the presenter sees them.
     */
    override val onGotoCouponsIntent
        get() = binding.transactionaNotificationMoveToCouponsButton.clicks()
            .debounceEvents()

    override val onRateIntent
        get() = binding.transactionaNotificationRateButton.clicks()
            .debounceEvents()

    override fun initializeView(rootView: View) {
        // The navigation icon goes back through the router directly instead of emitting an intent
        // to the presenter.
        binding.transactionaNotificationToolbar.setNavigationOnClickListener {
            router.handleBack()
        }
    }

    override fun renderNotification(notification: TransactionNotification) {
        // Flag 0 is the legacy HTML mode, so title and message may carry inline markup.
        binding.transactionaNotificationTitle.text = Html.fromHtml(notification.model.messageTitle, 0)
        binding.transactionaNotificationMessage.text = Html.fromHtml(notification.model.messageText, 0)

        // resources is non-null only while the controller is attached, and !! throws otherwise.
        // Sum, discount and total all use the same ruble_sum format string.
        binding.transactionaNotificationSumAmount.text = resources!!.getString(
            R.string.ruble_sum,
            notification.model.summ.formatAsMoney()
        )

        binding.transactionaNotificationDiscountAmount.text = resources!!.getString(
            R.string.ruble_sum,
            notification.model.discount.formatAsMoney()
        )

        binding.transactionaNotificationTotalAmount.text = resources!!.getString(
            R.string.ruble_sum,
            notification.model.total.formatAsMoney()
        )

        // Bonus lines use literal sign prefixes instead of ruble_sum: if formatAsMoney returns
        // "50", spent bonuses read "- 50" and earned bonuses below read "+ 50".
        binding.transactionaNotificationPaidByBonusesAmount.text =
            "- ${notification.model.paidBonuses.formatAsMoney()}"

        binding.transactionaNotificationBonusesAmount.text =
            "+ ${notification.model.bonuses.formatAsMoney()}"

        // The amounts block is hidden only for PLAIN, while RATE and COUPON show it and then
        // reveal their own section below.
        binding.transactionaNotificationContent.isVisible =
            notification.model.type != TransactionalNotificationType.PLAIN

        // The rate and coupon sections are only ever switched on here, never off.
        when (notification.model.type) {
            TransactionalNotificationType.PLAIN -> {
                // do nothing
            }
            TransactionalNotificationType.RATE -> {
                binding.transactionaNotificationRate.isVisible = true
            }
            TransactionalNotificationType.COUPON -> {
                // A COUPON notification without couponInfo returns early, leaving the coupon
                // section untouched and no ticket added.
                val couponInfo = notification.model.couponInfo ?: return
                binding.transactionaNotificationCoupon.isVisible = true

                // Copies couponInfo into one TicketModel, which both the ticket view and
                // onCouponSelect use. Note that separateColor maps to separatedPartColor.
                val coupon = TicketModel(
                    id = couponInfo.couponId,
                    name = couponInfo.couponName,
                    statusType = couponInfo.couponStatus,
                    ticketType = couponInfo.couponType,
                    actualEnd = couponInfo.couponExpireDate,
                    number = couponInfo.couponNumber,
                    description = couponInfo.couponDescription,
                    imageUrl = couponInfo.couponImageUrl,
                    textColor = couponInfo.textColor,
                    separatedPartColor = couponInfo.separateColor
                )

                // The view class is picked by the raw couponType. 99 gets
                // InextinguishableTicketView with status and date, 1 gets PositionalTicketView
                // which also sets the title, and any other value gets TicketView fed the whole
                // model. view!! throws if the controller has no view.
                val couponView = when (couponInfo.couponType) {
                    99 -> {
                        InextinguishableTicketView(view!!.context).also {
                            it.setStatus(coupon.statusType)
                            it.setDate(coupon.actualEnd)
                            it.setup()
                        }
                    }
                    1 -> {
                        PositionalTicketView(view!!.context).also {
                            it.setTitle(coupon.name)
                            it.setStatus(coupon.statusType)
                            it.setDate(coupon.actualEnd)
                            it.setup()
                        }
                    }
                    else -> {
                        TicketView(view!!.context).also {
                            it.setModel(coupon)
                        }
                    }
                }
                binding.transactionaNotificationTicket.addView(couponView)
                // The listener sits on the whole ticket container, so a tap anywhere on it opens
                // the coupon by its id.
                binding.transactionaNotificationTicket.setOnClickListener {
                    onCouponSelect(coupon)
                }
            }
        }
    }

    /**
     * Pushes the coupon screen for coupon.id under this screen's parent scope name, fading both
     * when it opens and when it is popped.
     */
    private fun onCouponSelect(coupon: TicketModel) {
        router.pushController(
            RouterTransaction.with(CouponKey(coupon.id).newController(parentScopeName()))
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler())
        )
    }

    /**
     * Pulls schedulers, router and models from screenScope and reads back the
     * TransactionalNotificationKey this controller was created from. The Router cast is unchecked
     * because of generic erasure.
     */
    override fun createPresenter(): TransactionalNotificationPresenter {
        return TransactionalNotificationPresenter(
            appSchedulers = screenScope.getInstance(AppSchedulers::class.java),
            key = key<TransactionalNotificationKey>(),
            router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            tabChangeModel = screenScope.getInstance(TabChangeModel::class.java),
            deeplinksModel = screenScope.getInstance(DeeplinksModel::class.java)
        )
    }

    /**
     * Hands the new state together with previousViewState to the dispatcher, which calls Renderer
     * methods such as renderNotification.
     */
    override fun renderViewState(viewState: TransactionalNotificationView.ViewState) {
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Tells the scoped base which presenter class this screen uses and installs
     * DomainSharedAccountModule into the screen scope.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<*> = TransactionalNotificationPresenter::class.java
        override fun screenModules(): List<Module> = listOf(DomainSharedAccountModule())
    }
}
