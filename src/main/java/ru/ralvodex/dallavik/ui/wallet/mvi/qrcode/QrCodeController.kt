/*
 * Shows a card code (QR or barcode) with bound banks and tickets in an Epoxy list, and turns user
 * actions into observable intents for QrCodePresenter. Each click or dialog callback pushes an
 * (event id, payload) pair into eventsRelay, and each intent method filters that relay by the same
 * id, so ids must stay distinct. Some intents come straight from the Epoxy list controller
 * instead. renderViewState hands the new and previous state to a dispatcher targeted at this
 * controller. Dialogs live in nullable fields, are replaced on each render and are dismissed when
 * the view is destroyed; screen brightness is raised while attached.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.BoundBankIconState
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.tickets.di.DomainTicketsModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainBankBindingModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.BankBindingInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletSettingsInterceptorModule
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.makeBullet
import ru.ralvodex.dallavik.ui.core.utils.openUrl
import ru.ralvodex.dallavik.ui.core.utils.brightness
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.startActivitySafe
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.views.SparTicketsDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.BackdropType
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.QrCodeControllerBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.BoundBankModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.BoundBankModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.RetryBoundBankModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.SpacingModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.UnboundBankModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.QrCodeEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model.CardQrcodeModelViewModel_

/**
 * Acts as the presenter's view (intent source) and renderer at once, so the same instance is both
 * the event producer and the state consumer.
 */
class QrCodeController :
    ScopedMviController<QrCodeScreen.ViewState, QrCodeScreen.View, QrCodePresenter>(),
    QrCodeScreen.Renderer,
    QrCodeScreen.View {
    /**
     * Each dialog is kept so the next render can dismiss the old instance before building a new
     * one, and onDestroyView can close any left open. Dismissing an old dialog also runs its
     * dismiss listener.
     */
    private var bottomSheetDialog: SparBottomSheetDialog? = null
    private var ticketsDialog: SparTicketsDialog? = null
    private var applyTicketDialog: AlertDialog? = null
    private var selectBankDialog: SparBottomSheetDialog? = null
    /**
     * Built once per controller; its target is this instance, so state changes come back into the
     * render methods below.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Lazy so resources is read on first use, in initializeView or an intent call; resources!!
     * throws if the controller has no resources then. Padding is Epoxy's (left, top, right,
     * bottom, itemSpacing) in pixels: 16, 16, 16, 34 and 6 dp.
     */
    private val epoxyController by lazy {
        QrCodeEpoxyController(
            Carousel.Padding(
                resources!!.getDimensionPixelSize(R.dimen.dp16), resources!!.getDimensionPixelSize(R.dimen.dp16),
                resources!!.getDimensionPixelSize(R.dimen.dp16), resources!!.getDimensionPixelSize(R.dimen.dp34),
                resources!!.getDimensionPixelSize(R.dimen.dp6)
            )
        )
    }

    /**
     * Valid only while the view exists, because it casts whatever viewBinding the base class
     * currently holds.
     */
    private val binding: QrCodeControllerBinding
        get() = viewBinding as QrCodeControllerBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        QrCodeControllerBinding.inflate(inflater, container, false)

    /**
     * All relay-based intents below follow one pattern: filterEvents keeps pairs whose id matches
     * and emits their payload, typed by the method's return type.
     */
    override fun onAddAccountButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_ADD_ACCOUNT_CLICKED)
    override fun onApplyTicketAlertDialogConfirmButton(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_APPLY_TICKET_ACCEPT)
    override fun onApplyTicketAlertDialogDeclineButton(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_APPLY_TICKET_DECLINE)

    override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_BACK_PRESSED)

    /**
     * Comes from the list controller, not the relay, so no event id exists for it here.
     */
    override fun onBankClicked(): Observable<Unit> = epoxyController.onBankClicked()

    /**
     * Payload is the bank id paired with its link type, pushed by the bank rows built in
     * renderSelectBankDialogState.
     */
    override fun onBankSelected(): Observable<Pair<Int, BankLinkType>> =
        eventsRelay.filterEvents(EVENT_ID_BANK_SELECTED)

    override fun onBarcodeToQrButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_BARCODE_TO_QR_CLICKED)

    override fun onClearSnackbar(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_CLEAR_SNACKBAR)

    override fun onDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_BANK_SELECT_DIALOG_DISMISSED)

    override fun onInvalidQrClicked(): Observable<Unit> = epoxyController.onInvalidQrClicked()

    override fun onMessageServerDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_MESSAGE_SERVER_DISMISSED)

    override fun onRetryLinkBank(): Observable<Bank> = eventsRelay.filterEvents(EVENT_ID_RETRY_LINK_BANK)

    /**
     * Emits the action string passed by the partner ticket dialog's positive button.
     */
    override fun onTicketDialogButton(): Observable<String> =
        eventsRelay.filterEvents(EVENT_ID_TICKET_DIALOG_BUTTON)

    override fun onTicketDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_TICKET_DIALOG_DISMISSED)

    /**
     * The only relay intent read through filterDebounced instead of filterEvents; its payload is
     * the UpReadState captured when the dialog was rendered.
     */
    override fun onUpreadDialogClicked(): Observable<UpReadState> =
        eventsRelay.filterDebounced(EVENT_ID_UPREAD_DIALOG_CLICKED)

    override fun onUpreadDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_UPREAD_DIALOG_DISMISSED)

    override fun openTicketIntent(): Observable<TicketModel> = epoxyController.onTicketClicked()

    override fun playIntent(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_PLAY)

    override fun showTicketsIntent(): Observable<Unit> = epoxyController.onShowAllClicked()

    /**
     * Like gotoGames, this is taken from the list controller rather than the relay.
     */
    override fun gotoShowcase() = epoxyController.onShowcaseClicked()

    override fun gotoGames() = epoxyController.onPlayClicked()

    /**
     * Called with the new view, so the list gets a fresh controller binding and decorations each
     * time the view is created.
     */
    override fun initializeView(rootView: View) {
        binding.cardBarcodeList.setController(epoxyController)

        // Passes a dp16 value together with the card code and carousel model classes.
        binding.cardBarcodeList.addItemDecoration(
            MarginIgnoreDecorator(
                resources!!.getDimensionPixelSize(R.dimen.dp16),
                CardQrcodeModelViewModel_::class,
                CarouselModel_::class
            )
        )
        // Removing the item animator makes list updates apply without RecyclerView change
        // animations.
        binding.cardBarcodeList.itemAnimator = null

        // This setter is static on Epoxy's Carousel, so it affects every Carousel built afterwards
        // in the app, not only this screen; PagerSnapHelper makes a fling settle on one item.
        Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
            override fun buildSnapHelper(context: Context?): SnapHelper {
                return PagerSnapHelper()
            }
        })

        // The on-screen back button and handleBack emit the same event, so the presenter sees one
        // back stream.
        binding.backButton.setOnClickListener {
            eventsRelay.accept(EVENT_ID_BACK_PRESSED to Unit)
        }
        binding.switchButton.setOnClickListener {
            eventsRelay.accept(EVENT_ID_BARCODE_TO_QR_CLICKED to Unit)
        }
    }

    override fun onAttach(view: View) {
        // Raises the window brightness for the whole time the view is attached, then emits the
        // attach event read by onAttach().
        activity?.window?.brightness = MAX_BRIGHTNESS
        eventsRelay.accept(EVENT_ID_ATTACH to Unit)
    }

    override fun onDestroyView(view: View) {
        // The activity window outlives this view, so the FLAG_SECURE set in renderList is cleared
        // here. activity!! throws if no activity is present.
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null

        ticketsDialog?.dismiss()
        ticketsDialog = null

        applyTicketDialog?.dismiss()
        applyTicketDialog = null

        selectBankDialog?.dismiss()
        selectBankDialog = null
        // Dialogs are dismissed before the base class tears down the view.
        super.onDestroyView(view)
    }

    override fun onDetach(view: View) {
        // Restores the brightness set in onAttach.
        activity?.window?.brightness = DEFAULT_BRIGHTNESS
        super.onDetach(view)
    }

    /**
     * The presenter is resolved from the screen scope, whose modules and bindings come from
     * createScopedConfig.
     */
    override fun createPresenter(): QrCodePresenter = screenScope.getInstance(QrCodePresenter::class.java)

    /**
     * Fires once per onAttach(view), so the presenter can react each time the view reattaches.
     */
    override fun onAttach(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_ATTACH)

    /**
     * A snackbar appears only when the event yields a non-null value.
     */
    override fun renderError(error: SingleEvent<String>?) {
        error?.getValue()?.let {
            showErrorSnackbar(it)
        }
    }

    override fun renderViewState(viewState: QrCodeScreen.ViewState) {
        // Both states go to the dispatcher, so renderers can be invoked based on what differs from
        // the last state.
        val oldState = previousViewState
        viewStateDispatcher.dispatch(viewState, oldState)
    }

    /**
     * A null id only closes any open dialog; a non-null id always builds a new one.
     */
    override fun renderApplyTicketDialog(applyTicketId: String?) {
        applyTicketDialog?.dismiss()
        applyTicketDialog = if (applyTicketId != null) {
            // The dismiss listener also runs after a button closes the dialog, so this flag stops
            // a confirm from being followed by a decline event.
            var accepted = false
            // setCancelable(false) means back press or an outside tap does not close it; only the
            // buttons or a re-render do.
            ThemedAlertDialogBuilder(activity!!)
                .setTitle(R.string.apply_ticket)
                .setMessage(R.string.apply_ticket_description)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ ->
                    accepted = true
                    eventsRelay.accept(EVENT_ID_APPLY_TICKET_ACCEPT to Unit)
                }
                .setNegativeButton(R.string.action_cancel) { _, _ ->
                    eventsRelay.accept(EVENT_ID_APPLY_TICKET_DECLINE to Unit)
                }
                .setOnDismissListener {
                    if (!accepted) eventsRelay.accept(EVENT_ID_APPLY_TICKET_DECLINE to Unit)
                }
                .show()
        } else {
            null
        }
    }

    override fun renderList(
        cardState: QrCodeScreen.CardState?,
        boundBanks: List<Bank>?,
        ticketsInfo: QrCodeScreen.TicketsInfo?
    ) {
        // Screenshots are forbidden while a QR code is shown
        if (cardState?.codeType is QrCodeScreen.CodeType.QrCode) {
            activity!!.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Nulls are passed through unchanged; the list controller decides what to show for missing
        // parts.
        epoxyController.setData(cardState, boundBanks, ticketsInfo)
    }

    override fun renderOpenDateSettings(openDateSettings: SingleEvent<Boolean>) {
        // Opens the system date settings only when the event value is true; false or null does
        // nothing.
        if (openDateSettings.getValue() == true) {
            val settingsIntent = Intent(Settings.ACTION_DATE_SETTINGS)
            activity!!.startActivitySafe(
                settingsIntent
            )
        }
    }

    /**
     * Shares ticketsDialog with renderTicket, so whichever of the two renders last replaces the
     * other's dialog.
     */
    override fun renderPartnerTicket(partnerTicket: PartnerTicketUi?) {
        ticketsDialog?.dismiss()
        ticketsDialog = partnerTicket?.let {
            SparTicketsDialog.Builder(activity!!)
                .setTitle(it.title)
                .setDescription(it.description)
                .setNotification(it.notification, null, null)
                .setPositiveButton(it.buttonTitle) { ticketButtonAction ->
                    eventsRelay.accept(EVENT_ID_TICKET_DIALOG_BUTTON to ticketButtonAction)
                }
                .build()
                .apply {
                    setOnDismissListener {
                        eventsRelay.accept(EVENT_ID_TICKET_DIALOG_DISMISSED to Unit)
                    }
                    show()
                }
        }
    }

    override fun renderScreenState(badServer: QrCodeScreen.BadServer?) {
        // A null badServer hides the message; otherwise its texts and the dismiss listener are set
        // again on each render.
        binding.badServerMessage.visibility = if (badServer != null) VISIBLE else GONE
        if (badServer != null) {
            binding.badServerMessage.setTitle(badServer.title)
            binding.badServerMessage.setDescription(badServer.description)
            binding.badServerMessage.setPositiveClickListener {
                eventsRelay.accept(EVENT_ID_MESSAGE_SERVER_DISMISSED to Unit)
            }
        }
    }

    /**
     * The old dialog is dismissed first, which emits the dismissed event, and a new one is shown
     * only for a non-null state.
     */
    override fun renderSelectBankDialogState(selectBankDialogState: QrCodeScreen.SelectBankDialogState?) {
        selectBankDialog?.dismiss()

        // Example: an unbound entry plus two banks, one with retry possible, gives 2 + 2 + 5 = 9
        // models.
        val contentModels: MutableList<EpoxyModel<*>> = mutableListOf()
        // The unbound entry gets a 12 dp spacer and a gray text row before the bank rows.
        selectBankDialogState?.unboundBank?.let { unboundBank ->
            contentModels += SpacingModelViewModel_()
                .id("spacing_account_unbound")
                .spacingRes(R.dimen.dp12)
            contentModels += UnboundBankModelViewModel_()
                .id("account_unbound")
                .text(unboundBank)
                .textColor(R.color.primary_gray_70)
        }
        // Each bank adds an 8 dp spacer and its row; prefixed spacer ids keep every Epoxy model id
        // unique within the list.
        selectBankDialogState?.banks?.forEach { bank ->
            contentModels += SpacingModelViewModel_()
                .id("spacing_${bank.id}")
                .spacingRes(R.dimen.dp8)

            // The row shows the unbound marker for unlinked banks and the selected icon state only
            // for the default bank; a click sends the bank id and link type.
            contentModels += BoundBankModelViewModel_()
                .id(bank.id)
                .icon(bank.imageLink)
                .iconUnboundVisible(!bank.isLinked)
                .name(bank.name)
                .selected(if (bank.isDefault) BoundBankIconState.SELECTED else BoundBankIconState.NOT_SELECTED)
                .clickListener(View.OnClickListener { eventsRelay.accept(EVENT_ID_BANK_SELECTED to (bank.id to bank.linkType)) })

            // Retry banks get an extra spacer, a retry row that sends the whole Bank, and a
            // trailing spacer.
            if (bank.isRetryPossible) {
                contentModels += SpacingModelViewModel_()
                    .id("spacing2_${bank.id}")
                    .spacingRes(R.dimen.dp8)
                contentModels += RetryBoundBankModelViewModel_()
                    .id("retry${bank.id}")
                    .text(selectBankDialogState.repeat)
                    .buttonText(selectBankDialogState.repeatButton)
                    .clickListener(View.OnClickListener { eventsRelay.accept(EVENT_ID_RETRY_LINK_BANK to bank) })
                contentModels += SpacingModelViewModel_()
                    .id("spacing3_${bank.id}")
                    .spacingRes(R.dimen.dp8)
            }
        }
        // Built on every call, even when the state is null and no dialog will use it; it emits the
        // add-account event.
        val customButton = BoundBankModelView(activity!!).apply {
            setIcon(R.drawable.ic_bank_no_image)
            setIconUnboundVisible(false)
            setName(selectBankDialogState?.addNewBank)
            setSelected(BoundBankIconState.ADD_BANK)
            setClickListener { eventsRelay.accept(EVENT_ID_ADD_ACCOUNT_CLICKED to Unit) }
        }

        // A null state leaves the field null after the old dialog was dismissed.
        selectBankDialog = selectBankDialogState?.let { dialogState ->
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(dialogState.title)
                .setDescription(dialogState.description)
                .setCustomButton(customButton)
                .setContent(contentModels)
                .build()
                .apply {
                    setOnDismissListener {
                        eventsRelay.accept(EVENT_ID_BANK_SELECT_DIALOG_DISMISSED to Unit)
                    }
                    show()
                }
        }
    }

    override fun renderSnackbarState(snackbarState: QrCodeScreen.SnackbarState?) {
        if (snackbarState != null) {
            // The background color is resolved only when the state gives one; messages are capped
            // at three lines.
            buildSnackbar(
                bgColor = snackbarState.color?.let { activity!!.toColor(it) },
                message = snackbarState.message,
                maxLines = 3,
                leftIcon = snackbarState.icon
            ).show()
            // Reports right after showing that the snackbar was consumed, through the event behind
            // onClearSnackbar.
            eventsRelay.accept(EVENT_ID_CLEAR_SNACKBAR to Unit)
        }
    }

    /**
     * Builds a ticket dialog with the ticket bitmap as header image on the card background; a null
     * ticket only closes the current dialog.
     */
    override fun renderTicket(ticket: TicketUi?) {
        ticketsDialog?.dismiss()
        ticketsDialog = ticket?.let {
            SparTicketsDialog.Builder(activity!!)
                .setTitle(it.title)
                .setDescription(it.description)
                .setHeaderImageData(R.drawable.bg_card_barcode, R.dimen.dp16, R.dimen.dp12)
                .setHeaderImage(image = it.bitmap)
                .build()
                .apply {
                    setOnDismissListener {
                        eventsRelay.accept(EVENT_ID_TICKET_DIALOG_DISMISSED to Unit)
                    }
                    show()
                }
        }
    }

    override fun renderUpreadDialogState(upreadDialogState: DialogState) {
        bottomSheetDialog?.dismiss()
        // An invisible state only dismisses the current dialog and clears the field.
        bottomSheetDialog = if (upreadDialogState.isVisible) {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(upreadDialogState.title)
                .also { builder ->
                    when (upreadDialogState.backdropType) {
                        // SUCCESS bullets the description with skipFirst, skipLast and a black
                        // last color; NOT_EXISTS and NONE use plain bullets.
                        BackdropType.SUCCESS -> {
                            builder.setDescription(
                                upreadDialogState.description.makeBullet(
                                delimiter = "\n\n",
                                bulletColor = activity!!.toColor(R.color.colorPrimary),
                                margin = resources!!.getDimensionPixelSize(R.dimen.dp16),
                                radius = resources!!.getDimensionPixelSize(R.dimen.dp4),
                                skipFirst = true,
                                skipLast = true,
                                lastColor = ContextCompat.getColor(activity!!, R.color.black)
                            )
                            )
                        }
                        BackdropType.NOT_EXISTS, BackdropType.NONE -> {
                            builder.setDescription(
                                upreadDialogState.description.makeBullet(
                                    delimiter = "\n\n",
                                    bulletColor = activity!!.toColor(R.color.colorPrimary),
                                    margin = resources!!.getDimensionPixelSize(R.dimen.dp16),
                                    radius = resources!!.getDimensionPixelSize(R.dimen.dp4)
                                )
                            )
                        }
                        else -> {
                            // Any other backdrop type shows the description as it is.
                            builder.setDescription(upreadDialogState.description)
                        }
                    }
                }
                .also { dialog ->
                    if (upreadDialogState.buttonTitle != null) {
                        dialog.setPositiveButton(
                            upreadDialogState.buttonTitle
                        ) { eventsRelay.accept(EVENT_ID_UPREAD_DIALOG_CLICKED to upreadDialogState.upReadState) }
                    }
                }
                .build()
                .apply {
                    setOnDismissListener { eventsRelay.accept(EVENT_ID_UPREAD_DIALOG_DISMISSED to Unit) }
                    show()
                }
        } else {
            null
        }
    }

    /**
     * The listed modules and this controller's bindings make up the screen scope from which
     * createPresenter resolves QrCodePresenter.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        override fun screenModules() = listOf(
            DomainTicketsModule(),
            DomainProfileModule(),
            DomainWalletModule(),
            DomainBankBindingModule(),
            DomainWalletSettingsModule(),
            WalletInterceptorModule(),
            BankBindingInterceptorModule(),
            WalletSettingsInterceptorModule()
        )

        override fun screenBindings() = QrCodeScreenBindings(this@QrCodeController)

        override val presenterClass: Class<*> = QrCodePresenter::class.java
    }

    override fun renderUrl(url: String?) {
        openUrl(url)
    }

    /**
     * The title comes from the view state; a null value is passed straight to setText.
     */
    override fun renderSwitchButton(switchButtonTitle: CharSequence?) {
        binding.switchButton.setText(switchButtonTitle)
    }

    /**
     * Always returns true, so back is consumed here and the presenter decides what happens next.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_ID_BACK_PRESSED to Unit)
        return true
    }
}

/**
 * All ids share one relay, so each must differ from the others; accept and filter sites must use
 * the same constant.
 */
private const val EVENT_ID_PLAY = 128551
private const val EVENT_ID_BACK_PRESSED = 128552
private const val EVENT_ID_ATTACH = 128553
private const val EVENT_ID_BARCODE_TO_QR_CLICKED = 128554
private const val EVENT_ID_BANK_SELECT_DIALOG_DISMISSED = 2002
private const val EVENT_ID_BANK_SELECTED = 2003
private const val EVENT_ID_TICKET_DIALOG_DISMISSED = 2004
private const val EVENT_ID_TICKET_DIALOG_BUTTON = 2005
private const val EVENT_ID_APPLY_TICKET_DECLINE = 2006
private const val EVENT_ID_APPLY_TICKET_ACCEPT = 2007
private const val EVENT_ID_ADD_ACCOUNT_CLICKED = 2008
private const val EVENT_ID_MESSAGE_SERVER_DISMISSED = 2009
private const val EVENT_ID_RETRY_LINK_BANK = 2010
private const val EVENT_ID_CLEAR_SNACKBAR = 2011
private const val EVENT_ID_UPREAD_DIALOG_CLICKED = 2012
private const val EVENT_ID_UPREAD_DIALOG_DISMISSED = 2013

/**
 * In Android window attributes, 1f is full brightness and -1f means no override, leaving the
 * user's setting in effect.
 */
private const val MAX_BRIGHTNESS = 1f
private const val DEFAULT_BRIGHTNESS = -1f
