/*
 * Renders the tickets page and turns user input into typed event streams for the presenter. Render
 * methods update the bound layout and create or close dialogs. Each dialog is kept in its own
 * field so that a later render or onDestroyView can dismiss it. Clicks, dialog buttons and
 * dismissals push (id, payload) pairs into eventsRelay, and each on-method below filters one id
 * back out as an Observable, so an emitted id and its filter must stay matched. Attach and detach
 * report their state through the same relay.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.dispatch3.MultiCallback
import app.ui.callbacks.TicketsScrollToTopListener
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.onboardings.di.DomainOnboardingsModule
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.tickets.di.DomainTicketsModule
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ControllerTicketPageBinding
import ru.ralvodex.dallavik.ui.card.mvi.tickets.dialog.PurchaseCouponResultBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.CardBarcodeTicketsController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.EpoxyTicketsPlaceholderController
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.ShowcaseShortEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.utils.createChipView
import ru.ralvodex.dallavik.ui.card.mvi.utils.getTicketDialogNotificationItems
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparTicketsDialog
import tickets.entities.Chip
import tickets.entities.PlaceholderState
import tickets.entities.PurchaseTicketResultDialogState
import tickets.entities.ShowcaseUi

/**
 * Named ids sit next to bare numeric ids used further down; the ids in the accept calls are
 * matched against the ids in the filterEvents calls, so keep each id tied to a single event and
 * payload type.
 */
internal const val EVENT_ATTACHED = 20
internal const val EVENT_GOTO_SHOWCASE = 4
internal const val EVENT_SHOWCASE_ITEM_SELECTED = 5
internal const val EVENT_SHOWCASE_REFRESH = 19

// View events are passed through the events relay as (event id, payload) pairs
class TicketController : ScopedMviController<TicketScreen.ViewState, TicketScreen.View, TicketPresenter>(),
    TicketScreen.View,
    TicketScreen.Renderer {

    /**
     * Controller for the ticket list: renderLoading swaps it out for a placeholder controller and
     * back, renderTickets feeds it, and onOpenTicket reads its clicks.
     */
    private val ticketsController = CardBarcodeTicketsController()
    /**
     * Handed the shared eventsRelay, so the showcase list can feed the same stream that the
     * on-methods below filter.
     */
    private val showcaseController = ShowcaseShortEpoxyController(eventsRelay)
    /**
     * Built with this controller as its target; renderViewState hands it each new state together
     * with previousViewState.
     */
    private val viewStateDispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()

    /**
     * Holds whichever buy or apply confirmation dialog is current; both render methods dismiss and
     * replace it, and onDestroyView clears it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Inflated without attaching to container; the binding property casts the result back to
     * ControllerTicketPageBinding.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
        ControllerTicketPageBinding.inflate(inflater, container, false)

    /**
     * Sets the green status bar and wires the showcase link, the header collapse transition, both
     * list controllers and pull-to-refresh. activity is force-unwrapped here, so this must run
     * while an activity is present.
     */
    override fun initializeView(rootView: View) {
        val colorPrimary100 = activity!!.toColor(R.color.primary_green_100)
        val colorWhite = activity!!.toColor(R.color.white)
        activity!!.window.statusBarColor = colorPrimary100

        // Tapping the showcase-all link emits EVENT_GOTO_SHOWCASE, which onGotoShowcase reads
        // through filterThrottleFirst.
        binding.showcaseAll.setOnClickListener { eventsRelay.accept(EVENT_GOTO_SHOWCASE to Unit) }
        // With no item animator, data updates redraw the ticket list without change animations.
        binding.ticketsList.itemAnimator = null
        // Header styling follows the collapse transition. Starting from the expanded state
        // switches to the green toolbar, the inverse title style and white balance text.
        // Completing at the collapsed state switches to a white toolbar and green balance text.
        // Transitions between other states leave the styling unchanged.
        binding.root.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                if (startId == R.id.expanded) {
                    binding.apply {
                        couponsToolbar.setBackgroundColor(colorPrimary100)
                        title.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26_Inverse)
                        balance.setBackgroundResource(R.drawable.bg_tickets_balance)
                        balance.setTextColor(colorWhite)
                    }
                }
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.collapsed)
                    binding.apply {
                        couponsToolbar.setBackgroundColor(colorWhite)
                        title.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                        balance.setBackgroundResource(R.drawable.bg_rectangle_corners_10dp)
                        balance.setTextColor(colorPrimary100)
                    }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {}

        })
        binding.ticketsList.setController(ticketsController)
        binding.ticketsContainer.setOnRefreshListener(MultiCallback(this, 4))
        binding.showcaseList.setController(showcaseController)
    }

    /**
     * Emits true on EVENT_ATTACHED before the base attach runs; onDetach emits false the same way,
     * and onAttached exposes both values.
     */
    override fun onAttach(view: View) {
        eventsRelay.accept(EVENT_ATTACHED to true)
        super.onAttach(view)
    }

    /**
     * Dismisses and nulls all five dialog fields so that no dialog outlives the view. It then
     * resets the status bar from the green set in initializeView to colorPrimary.
     */
    override fun onDestroyView(view: View) {
        showcaseDialog?.dismiss()
        showcaseDialog = null

        alertDialog?.dismiss()
        alertDialog = null

        newTicketPromoDialog?.dismiss()
        newTicketPromoDialog = null

        ticketDialog?.dismiss()
        ticketDialog = null

        purchaseResultDialog?.dismiss()
        purchaseResultDialog = null

        activity!!.window.statusBarColor = activity!!.toColor(R.color.colorPrimary)
        super.onDestroyView(view)
    }

    override fun onDetach(view: View) {
        eventsRelay.accept(EVENT_ATTACHED to false)
        super.onDetach(view)
    }

    /**
     * While loading, the balance view gets fixed dp142 by dp32 dimensions and its text is cleared,
     * so the shimmer has an area to cover. Once loaded, the view wraps the balance text at the
     * same dp32 height and the shimmer is hidden.
     */
    override fun renderBalance(
        balanceLoading: Boolean,
        balance: String
    ) {
        if (balanceLoading) {
            binding.balance.layoutParams = FrameLayout.LayoutParams(
                resources!!.getDimensionPixelSize(R.dimen.dp142),
                resources!!.getDimensionPixelSize(R.dimen.dp32)
            )
            binding.balanceLoading.showShimmer(true)
            binding.balance.text = null
        } else {
            binding.balance.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources!!.getDimensionPixelSize(R.dimen.dp32)
            )
            binding.balanceLoading.hideShimmer()
            binding.balance.text = balance
        }
    }

    /**
     * Passes the new state and previousViewState to viewStateDispatcher, whose target is this
     * controller.
     */
    override fun renderViewState(viewState: TicketScreen.ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderCouponTexts(
        title: CharSequence,
        showcaseText: CharSequence,
        showcaseAllText: CharSequence,
        myCoupons: CharSequence
    ) {
        binding.run {
            this.title.text = title
            showcaseTitle.text = showcaseText
            showcaseAll.text = showcaseAllText
            myTicketsTitle.text = myCoupons
        }
    }

    /**
     * Loading and error flags travel to the showcase controller as one Pair. After the models are
     * built, the showcase list scrolls back to its first item.
     */
    override fun renderShowcase(
        showcaseLoading: Boolean,
        showcaseError: Boolean,
        showcase: List<TicketScreen.ShowcaseShortItem>,
        emptyErrorItem: TicketScreen.EmptyErrorItem
    ) {
        showcaseController.setData(showcaseLoading to showcaseError, showcase, emptyErrorItem)
        showcaseController.addModelBuildListener {
            binding.showcaseList.scrollToPosition(0)
        }
    }

    /**
     * Shows a new placeholder controller while loading and reattaches the shared ticketsController
     * afterwards. Data that renderTickets set during loading therefore appears as soon as loading
     * ends.
     */
    override fun renderLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.ticketsList.setController(EpoxyTicketsPlaceholderController())
        } else {
            binding.ticketsList.setController(ticketsController)
        }
    }

    /**
     * The error view is visible only when error is non-null. Its message prefers the error text
     * and falls back to errorMessage, while the title and button text always come from the
     * arguments.
     */
    override fun renderError(
        error: String?,
        errorTitle: CharSequence,
        errorMessage: CharSequence,
        errorButtonText: CharSequence
    ) {
        binding.error.isVisible = error.isNotNull()
        binding.error.setTitle(errorTitle.toString())
        binding.error.setMessage(error ?: errorMessage.toString())
        binding.error.setRefreshButtonText(errorButtonText.toString())
    }

    /**
     * Changes only the texts of the error view; its visibility stays as renderError last set it.
     */
    override fun renderErrorView(errorItem: TicketScreen.ErrorItem) {
        binding.error.apply {
            setTitle(errorItem.errorTitle.toString())
            setMessage(errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    /**
     * Null hides the placeholder. Otherwise the title and description are set, and the variant
     * picks the drawable and the button action: Error's button emits id 3, read by onReload, and
     * Empty's button emits EVENT_GOTO_SHOWCASE, read by onGotoShowcase.
     */
    override fun renderPlaceholderState(placeholderState: PlaceholderState?) {
        binding.placeholder.isVisible = placeholderState.isNotNull()
        placeholderState?.also {
            binding.placeholder.apply {
                setTitle(it.title)
                setDescription(it.description)
                when (it) {
                    is PlaceholderState.Error -> {
                        setPlaceholderDrawable(R.drawable.ic_ticket_error)
                        setupButton(it.buttonTitle) { eventsRelay.accept(3 to Unit) }
                    }
                    is PlaceholderState.Empty -> {
                        setPlaceholderDrawable(R.drawable.ic_empty_ticket)
                        setupButton(it.buttonTitle) { eventsRelay.accept(EVENT_GOTO_SHOWCASE to Unit) }
                    }
                }
            }
        }
    }

    /**
     * The current confirmation dialog is dismissed first; that runs its dismiss listener and emits
     * id 6. A non-null buyTicket then shows a non-cancelable dialog whose yes and cancel buttons
     * emit 8 and 9, and a null leaves alertDialog empty.
     */
    override fun renderBuyTicketDialog(buyTicket: TicketScreen.BuyTicket?) {
        alertDialog?.dismiss()
        alertDialog = buyTicket?.let {
            ThemedAlertDialogBuilder(activity!!)
                .setTitle(R.string.buy_ticket)
                .setMessage(R.string.buy_ticket_description)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ -> eventsRelay.accept(8 to Unit) }
                .setNegativeButton(R.string.action_cancel) { _, _ -> eventsRelay.accept(9 to Unit) }
                .setOnDismissListener { eventsRelay.accept(6 to Unit) }
                .show()
        }
    }

    /**
     * Follows renderBuyTicketDialog on the shared alertDialog field, but yes and cancel emit 14
     * and 15. Dismissal still emits 6, so onBuyTicketDialogDismissed fires for both dialogs.
     */
    override fun renderApplyTicketDialog(applyTicketId: String?) {
        alertDialog?.dismiss()
        alertDialog = applyTicketId?.let {
            ThemedAlertDialogBuilder(activity!!)
                .setTitle(R.string.apply_ticket)
                .setMessage(R.string.apply_ticket_description)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ -> eventsRelay.accept(14 to Unit) }
                .setNegativeButton(R.string.action_cancel) { _, _ -> eventsRelay.accept(15 to Unit) }
                .setOnDismissListener { eventsRelay.accept(6 to Unit) }
                .show()
        }
    }

    /**
     * Showcase item dialog, replaced on each renderShowcaseItem call and cleared in onDestroyView.
     */
    private var showcaseDialog: SparTicketsDialog? = null
    /**
     * Null only closes the previous dialog. Otherwise the dialog is built from the item, and the
     * notification row is added only when the item has a notification. The buy button is disabled
     * when that notification is InsufficientFunds. Buy emits id 7 with the item id, read as a
     * String by onBuyTicketButtonClicked, and dismissal emits 11.
     */
    override fun renderShowcaseItem(showcaseItem: ShowcaseUi?) {
        showcaseDialog?.dismiss()
        showcaseDialog = showcaseItem?.let {
            SparTicketsDialog.Builder(activity!!)
                .setTag(it.partnerName)
                .setTitle(it.title)
                .setDescription(it.description)
                .setTicketInfo(
                    validity = it.validity,
                    bonusTitle = it.couponType,
                    bonusValue = it.discount
                )
                .apply {
                    // getTicketDialogNotificationItems splits the notification into message, icon
                    // and background tint, which are destructured in that order.
                    it.notification?.let { notification ->
                        val (message, iconRes, bgTint) = getTicketDialogNotificationItems(notification)
                        setNotification(message, iconRes, bgTint)
                    }
                }
                .setPositiveButton(
                    positiveButtonTitle = it.buttonTitle,
                    positiveButtonIsEnabled = it.notification !is ShowcaseUi.NotificationType.InsufficientFunds
                ) { _ -> eventsRelay.accept(7 to it.id) }
                .build()
                .apply { setOnDismissListener { eventsRelay.accept(11 to Unit) } }
                .also { it.show() }
        }
    }

    /**
     * Shared by renderPartnerTicket and renderTicket, so rendering one kind of ticket closes an
     * open dialog of the other kind.
     */
    private var ticketDialog: SparTicketsDialog? = null
    /**
     * The positive button emits id 16 with the ticket id for onTicketDialogButton; dismissal emits
     * 11, like the other ticket dialogs.
     */
    override fun renderPartnerTicket(partnerTicket: PartnerTicketUi?) {
        ticketDialog?.dismiss()
        ticketDialog = partnerTicket?.let {
            SparTicketsDialog.Builder(activity!!)
                .setTitle(it.title)
                .setDescription(it.description)
                .setNotification(it.notification, null, null)
                .setPositiveButton(it.buttonTitle) { _ -> eventsRelay.accept(16 to it.id) }
                .build()
                .apply { setOnDismissListener { eventsRelay.accept(11 to Unit) } }
                .also(SparTicketsDialog::show)
        }
    }

    /**
     * Shows the ticket bitmap over a barcode card background and adds no button; dismissal emits
     * 11.
     */
    override fun renderTicket(ticket: TicketUi?) {
        ticketDialog?.dismiss()
        ticketDialog = ticket?.let {
            SparTicketsDialog.Builder(activity!!)
                .setTitle(it.title)
                .setDescription(it.description)
                .setHeaderImageData(R.drawable.bg_card_barcode, R.dimen.dp16, R.dimen.dp12)
                .setHeaderImage(null, it.bitmap)
                .build()
                .apply { setOnDismissListener { eventsRelay.accept(11 to Unit) } }
                .also(SparTicketsDialog::show)
        }
    }

    /**
     * Sets the list data and adds a TicketsScrollToTopListener built from this controller as a
     * model-build listener.
     */
    override fun renderTickets(tickets: List<TicketModel>) {
        ticketsController.setData(tickets)
        ticketsController.addModelBuildListener(TicketsScrollToTopListener(this))
    }

    /**
     * Promo dialog; unlike the other dialogs, it is not rebuilt while it is still showing.
     */
    private var newTicketPromoDialog: SparTicketsDialog? = null
    /**
     * A null state dismisses the dialog and then clears the field. A non-null state while a dialog
     * is showing returns early, so the shown dialog keeps its earlier content and checkbox.
     * Otherwise a new dialog is built: the checkbox emits id 12 with its new value, the button
     * emits 13, and no dismiss listener is set.
     */
    override fun renderNewTicketPromo(newTicketPromoDialogState: TicketScreen.NewTicketPromoDialogState?) {
        if (newTicketPromoDialogState.isNull()) {
            newTicketPromoDialog?.dismiss()
        }

        if (newTicketPromoDialog?.isShowing == true) {
            // Keep the dialog that is already shown
            return
        }

        newTicketPromoDialog = newTicketPromoDialogState?.let {
            SparTicketsDialog.Builder(activity!!)
                .setHeaderImage(R.drawable.ic_ticket_image)
                .setTitle(it.title)
                .setDescription(it.description)
                .setNotification(it.notification, null, null)
                .setCheckboxData(it.isChecked, it.checkboxTitle) { _, isOn -> eventsRelay.accept(12 to isOn) }
                .setPositiveButton(it.buttonTitle) { _ -> eventsRelay.accept(13 to Unit) }
                .build()
                .also(SparTicketsDialog::show)
        }
    }

    /**
     * Purchase result sheet, replaced on every render and cleared in onDestroyView.
     */
    private var purchaseResultDialog: PurchaseCouponResultBottomSheetDialog? = null
    /**
     * The image follows isSuccess. The button emits 17 and dismissal emits 18, so replacing a
     * sheet that is still shown also emits 18. A null only closes the previous sheet.
     */
    override fun renderPurchaseTicketDialog(purchaseTicketResult: PurchaseTicketResultDialogState?) {
        purchaseResultDialog?.dismiss()
        purchaseResultDialog = purchaseTicketResult?.let {
            PurchaseCouponResultBottomSheetDialog(
                context = activity!!,
                image = if (it.isSuccess) R.drawable.ic_ticket_success else R.drawable.ic_ticket_error,
                title = it.title,
                description = it.description,
                button = it.button to View.OnClickListener { eventsRelay.accept(17 to Unit) }
            ).apply { setOnDismissListener { eventsRelay.accept(18 to Unit) } }
        }?.also(PurchaseCouponResultBottomSheetDialog::show)
    }

    /**
     * Rebuilds every chip from scratch. The first chip gets 0 leading spacing and later chips get
     * dp4, and each chip gets dp16 inner padding. A tap emits id 10 with the chip's type, and a
     * tap with a null type emits nothing.
     */
    override fun renderChips(chips: List<Chip>) {
        binding.chipsContainer.removeAllViews()
        val spaceBetweenItems = resources!!.getDimensionPixelSize(R.dimen.dp4)
        val spaceInside = resources!!.getDimensionPixelSize(R.dimen.dp16)

        chips.forEachIndexed { index, chip ->
            val chipSpacing = if (index == 0) 0 else spaceBetweenItems
            val chipView = createChipView(chip, chipSpacing, spaceInside) { type: TicketType? ->
                type?.let { eventsRelay.accept(10 to it) }
            }
            binding.chipsContainer.addView(chipView)
        }
    }

    /**
     * Shows a red snackbar with an info icon only when getValue yields a non-null message.
     */
    override fun renderSnackbarError(snackbarError: SingleEvent<String>?) {
        snackbarError
            ?.getValue()
            ?.also {
                buildSnackbar(
                    message = it,
                    leftIcon = R.drawable.ic_info_r,
                    bgColor = activity!!.toColor(R.color.primary_red_100)
                ).show()
            }
    }

    /**
     * Resolved from screenScope instead of being constructed here.
     */
    override fun createPresenter(): TicketPresenter {
        return screenScope.getInstance(TicketPresenter::class.java)
    }

    /**
     * Describes the screen scope: the presenter class, screen bindings built from this controller,
     * and the tickets, onboardings and profile domain modules.
     */
    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override val presenterClass: Class<*>
                get() = TicketPresenter::class.java

            override fun screenBindings() = TicketScreenBindings(this@TicketController)
            override fun screenModules() = listOf(
                DomainTicketsModule(),
                DomainOnboardingsModule(),
                DomainProfileModule()
            )
        }
    }

    /**
     * Casts viewBinding to the type inflated in createViewBinding.
     */
    internal val binding get() = viewBinding as ControllerTicketPageBinding

    /**
     * Each method from here on exposes one relay id as a typed stream, and the payload type must
     * match what the emitting code passes; for example, id 10 carries the chip's TicketType and id
     * 12 carries a Boolean.
     */
    override fun onApplyTicketAlertDialogConfirmButton(): Observable<Unit> = eventsRelay.filterEvents(14)

    override fun onApplyTicketAlertDialogDeclineButton(): Observable<Unit> = eventsRelay.filterEvents(15)

    override fun onAttached(): Observable<Boolean> = eventsRelay.filterEvents(EVENT_ATTACHED)

    override fun onBuyTicketAlertDialogConfirmButton(): Observable<Unit> = eventsRelay.filterEvents(8)

    override fun onBuyTicketAlertDialogDeclineButton(): Observable<Unit> = eventsRelay.filterEvents(9)

    override fun onBuyTicketButtonClicked(): Observable<String> = eventsRelay.filterEvents(7)

    override fun onBuyTicketDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(6)

    override fun onChipSelected(): Observable<TicketType> = eventsRelay.filterEvents(10)

    /**
     * Uses filterThrottleFirst instead of filterEvents; both the showcase link and the Empty
     * placeholder button feed this stream.
     */
    override fun onGotoShowcase(): Observable<Unit> = eventsRelay.filterThrottleFirst(EVENT_GOTO_SHOWCASE)

    override fun onOpenShowcaseItem(): Observable<TicketScreen.ShowcaseShortItem> = eventsRelay.filterEvents(EVENT_SHOWCASE_ITEM_SELECTED)

    /**
     * Comes from ticketsController clicks instead of the relay, passed through debounceEvents.
     */
    override fun onOpenTicket(): Observable<TicketModel> = ticketsController.onTicketClick().debounceEvents()

    override fun onPlay(): Observable<Unit> = eventsRelay.filterEvents(2)

    override fun onPurchaseCouponResultDialogButton(): Observable<Unit> = eventsRelay.filterEvents(17)

    override fun onPurchaseCouponResultDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(18)

    override fun onRefresh(): Observable<Unit> = eventsRelay.filterEvents(1)

    override fun onRefreshShowcase(): Observable<Unit> = eventsRelay.filterEvents(EVENT_SHOWCASE_REFRESH)

    override fun onReload(): Observable<Unit> = eventsRelay.filterEvents(3)

    override fun onTicketDialogButton(): Observable<String> = eventsRelay.filterEvents(16)

    override fun onTicketDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(11)

    override fun onTicketPromoDialogButton(): Observable<Unit> = eventsRelay.filterEvents(13)

    /**
     * Carries the promo checkbox value emitted with id 12 each time the checkbox changes.
     */
    override fun onTicketPromoDialogDoNotShowAgain(): Observable<Boolean> = eventsRelay.filterEvents(12)
}
