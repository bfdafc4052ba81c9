/*
 * Drives the wallet screen's Android views for an MVI presenter: user input becomes observables
 * the presenter subscribes to, and each new view state comes back through render methods. Most
 * input goes through eventsRelay as a pair of a companion-object event code and a payload, and
 * each on...() method picks out its code with filterEvents or filterDebounced. Taps on list items
 * instead come straight from the WalletEpoxyController. renderViewState hands the new and previous
 * states to a ViewStateDiffDispatcher aimed at this controller. Dialogs are kept in fields, so
 * each render can dismiss the one it replaces and onDestroyView can close them all.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.CarouselModel_
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.MessageServer
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainBankBindingModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletHistoryModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.BankBindingInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletHistoryInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletSettingsInterceptorModule
import ru.ralvodex.dallavik.ui.core.common.UiSnack
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.makeBullet
import ru.ralvodex.dallavik.ui.core.utils.showSnackbars
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.ReferralBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.BackdropType
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.WalletControllerBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.models.WalletErrorModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.models.WalletUnavailableModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.WalletEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.dialog.AccountDetailsBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.AccountDetailsModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.createBackdrop
import toothpick.config.Module

const val EVENT_DELETE_ACCOUNT_BANK_CLICKED = 0x414

const val EVENT_INSTRUCTION_CLICKED = 0x410

const val EVENT_SET_DEFAULT_CLICKED = 0x40f

const val EVENT_ACCOUNT_RETRY_BOUND_CLICKED = 0x411

/**
 * Snackbar duration value used for account binding notifications of Error and Bound type.
 */
const val ACCOUNT_BINDING_NOTIFICATION_DURATION = 2000

/**
 * Duration value used for the in-progress Binding notification.
 */
const val ACCOUNT_BINDING_INFO_NOTIFICATION_DURATION = 15000

/**
 * Acts both as the View the presenter reads input from and as the Renderer that receives state
 * changes. The base controller supplies eventsRelay, previousViewState, viewBinding and
 * screenScope.
 */
class WalletController : ScopedMviController<WalletScreen.ViewState, WalletScreen.View, WalletPresenter>(),
    WalletScreen.View, WalletScreen.Renderer {

    /**
     * Casts the base class's viewBinding to the type created in createViewBinding. It is only
     * usable while the view exists.
     */
    private val binding get() = viewBinding as WalletControllerBinding

    /**
     * Set in initializeView. Any earlier read throws UninitializedPropertyAccessException,
     * including from the observables that forward epoxy clicks, so those observables must be
     * requested only after the view is initialized.
     */
    private lateinit var epoxyController: WalletEpoxyController

    /**
     * Each open dialog is held so the next render can dismiss it before showing a replacement and
     * so onDestroyView can close it; null means none is shown.
     */
    private var upreadDialog: SparBottomSheetDialog? = null
    private var operationDialog: OperationBottomSheetDialog? = null
    private var referralDialog: ReferralBottomSheetDialog? = null
    private var accountDetailsDialog: AccountDetailsBottomSheetDialog? = null
    private var deleteConfirmDialog: AlertDialog? = null

    /**
     * Built once with this controller as its target; renderViewState passes it every state along
     * with the one before it.
     */
    private val viewStateDiffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    /**
     * Resolved from screenScope, which holds the domain and interceptor modules listed in
     * createScopedConfig, so the presenter's dependencies must be reachable from that scope.
     */
    override fun createPresenter(): WalletPresenter = screenScope.getInstance(WalletPresenter::class.java)

    /**
     * Tells the base class which presenter class and layout to use, and which Toothpick modules to
     * install in this screen's scope.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<WalletPresenter> = WalletPresenter::class.java

            override val viewLayoutResource: Int = R.layout.wallet_controller

            override fun screenModules(): List<Module> = listOf(
                DomainWalletModule(),
                DomainWalletHistoryModule(),
                DomainWalletSettingsModule(),
                DomainBankBindingModule(),
                DomainProfileModule(),
                WalletInterceptorModule(),
                WalletHistoryInterceptorModule(),
                WalletSettingsInterceptorModule(),
                BankBindingInterceptorModule()
            )
        }
    }

    /**
     * Emits ON_ATTACHED after the base attach work on every attach, so returning to the screen
     * produces a new onAttached() event.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        eventsRelay.accept(ON_ATTACHED to Unit)
    }

    /**
     * Every dialog is dismissed and dropped before the base class tears the view down. Dialogs
     * belong to the activity window and would otherwise stay open after this view is gone.
     * Dismissing the AlertDialog runs its dismiss listener, so a delete confirmation still open
     * here sends ON_DELETE_CONFIRM_CANCEL.
     */
    override fun onDestroyView(view: View) {
        referralDialog?.dismiss()
        referralDialog = null
        upreadDialog?.dismiss()
        upreadDialog = null
        operationDialog?.dismiss()
        operationDialog = null
        accountDetailsDialog?.dismiss()
        accountDetailsDialog = null
        deleteConfirmDialog?.dismiss()
        deleteConfirmDialog = null
        super.onDestroyView(view)
    }

    /**
     * Always returns true, so the system back press is never passed further. The presenter decides
     * what back means through the same ON_BACK_PRESSED event that the toolbar arrow sends.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(ON_BACK_PRESSED to Unit)
        return true
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
        WalletControllerBinding.inflate(inflater, container, false)

    /**
     * Wires every view listener to eventsRelay and creates a new epoxy controller for the freshly
     * inflated list.
     */
    override fun initializeView(rootView: View) = binding.run {
        toolbar.setNavigationOnClickListener { eventsRelay.accept(ON_BACK_PRESSED to Unit) }

        settings.setOnClickListener { eventsRelay.accept(ON_SETTINGS_CLICK_CLICKED to Unit) }

        val margin = resources!!.getDimensionPixelSize(R.dimen.dp16)
        epoxyController = WalletEpoxyController(resources!!).also {
            walletList.setController(it)
            // After each epoxy model build, this listener emits ON_WALLET_MODEL_BUILD, which the
            // presenter receives through onWalletModelBuild().
            it.addModelBuildListener { eventsRelay.accept(ON_WALLET_MODEL_BUILD to Unit) }
        }
        // The decorator gets the margin plus the carousel, wallet error and wallet unavailable
        // model classes; the spread operator turns the array into its vararg modelTypes argument.
        walletList.addItemDecoration(
            MarginIgnoreDecorator(
                margin,
                modelTypes = *arrayOf(
                    CarouselModel_::class,
                    WalletErrorModelViewModel_::class,
                    WalletUnavailableModelViewModel_::class
                )
            )
        )
        // With no item animator, changes from each setData are applied without RecyclerView change
        // animations.
        walletList.itemAnimator = null

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // A pull only emits ON_REFRESH. The spinner keeps turning until renderLoading sets
        // isRefreshing back to false.
        swipeRefresh.setOnRefreshListener { eventsRelay.accept(ON_REFRESH to Unit) }

        addNewBank.setOnClickListener { eventsRelay.accept(ON_ADD_ACCOUNT_BANK_CLICK to Unit) }
    }

    override fun renderViewState(viewState: WalletScreen.ViewState) {
        // The base class's previousViewState is captured before dispatching, so the dispatcher
        // compares against the state from before this render.
        val previousViewState = previousViewState
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Operation taps come from two places: list items in the epoxy controller, and items inside
     * the operation dialog, which renderOperationDialogState forwards as
     * ON_OPERATION_IN_DIALOG_CLICK. Merging the two lets the presenter handle both as one stream.
     */
    override fun onOperationItemClick(): Observable<Operation> =
        Observable.merge(
            epoxyController.onOperationItemClick(),
            eventsRelay.filterEvents(ON_OPERATION_IN_DIALOG_CLICK)
        )

    override fun onBalanceSwipedOverToolbar(): Observable<Boolean> =
        epoxyController.onBalanceSwipedOverToolbar()

    override fun onHistoryToggle(): Observable<Unit> =
        epoxyController.onHistoryToggle()

    override fun onChangeMonthClicked(): Observable<Unit> =
        epoxyController.onChangeMonthClicked()

    override fun onBackPressed(): Observable<Unit> =
        eventsRelay.filterEvents(ON_BACK_PRESSED)

    override fun onRetryOperationsClick(): Observable<Unit> =
        epoxyController.onRetryOperationsClick()

    override fun onAllOperationsClick(): Observable<Unit> =
        epoxyController.onAllOperationsClick()

    override fun onInstructionClicked(): Observable<String> =
        eventsRelay.filterEvents(ON_STORE_INSTRUCTION_CLICK)

    override fun onStoreLinkClick(): Observable<String> =
        epoxyController.onStoreLinkClicked()

    override fun onWalletErrorClick(): Observable<Unit> =
        epoxyController.onWalletError()

    override fun onButtonClicked(): Observable<Unit> =
        epoxyController.onCashbackButtonClicked()

    override fun onGoShopClick(): Observable<Unit> =
        epoxyController.onGoShopClick()

    override fun onGoPayClick(): Observable<Unit> =
        epoxyController.onGoPayClick()

    override fun onErrorCloseButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(ON_ERROR_CLOSE_CLICKED)

    override fun onTryAgainButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(ON_ERROR_TRY_AGAIN_CLICKED)

    override fun onWriteToSupportButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(ON_ERROR_WRITE_TO_SUPPORT_CLICKED)

    override fun onSettingsClicked(): Observable<Unit> =
        eventsRelay.filterEvents(ON_SETTINGS_CLICK_CLICKED)

    override fun onBannerClicked(): Observable<Int> =
        epoxyController.onBannerClicked()

    override fun onAccountBankClicked(): Observable<Int> =
        epoxyController.onAccountBankClicked()

    override fun onDeleteAccountBankClicked(): Observable<Int> =
        eventsRelay.filterEvents(ON_DELETE_ACCOUNT_BANK_CLICK)

    override fun onBindAccountClicked(): Observable<Unit> =
        epoxyController.onBindAccountClicked()

    override fun onAddAccountButton(): Observable<Unit> =
        eventsRelay.filterEvents(ON_ADD_ACCOUNT_BANK_CLICK)

    override fun onRefresh(): Observable<Unit> =
        eventsRelay.filterEvents(ON_REFRESH)

    /**
     * The only input read through filterDebounced instead of filterEvents. Its payload is the
     * UpReadState captured when the dialog was rendered.
     */
    override fun onUpreadDialogClicked(): Observable<UpReadState> =
        eventsRelay.filterDebounced(ON_UPREAD_DIALOG_CLICKED)

    /**
     * Payload is the bankId of the DeleteConfirmDialog state the dialog was built from.
     */
    override fun onDeleteAccountConfirm(): Observable<Int> =
        eventsRelay.filterEvents(ON_DELETE_CONFIRM_CONFIRM)

    /**
     * Carries the same bankId as the confirm stream; it is emitted by the negative button and by
     * the dialog's dismiss listener.
     */
    override fun onDeleteAccountCancel(): Observable<Int> =
        eventsRelay.filterEvents(ON_DELETE_CONFIRM_CANCEL)

    override fun onUpreadDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(ON_UPREAD_DIALOG_DISMISSED)

    override fun onOperationDialogDismiss(): Observable<Unit> =
        eventsRelay.filterEvents(ON_OPERATION_DIALOG_DISMISSED)

    /**
     * The pair arrives unchanged from the retry callback given to createBackdrop in
     * renderOperationDialogState.
     */
    override fun onOperationDialogRetry(): Observable<Pair<Int, OperationType>> =
        eventsRelay.filterEvents(ON_OPERATION_DIALOG_RETRY)

    /**
     * Both referral click streams carry referralLink, with a null link sent as an empty string.
     */
    override fun onReferralShareClicked(): Observable<String> =
        eventsRelay.filterEvents(ON_REFERRAL_SHARE_CLICKED)

    override fun onReferralCodeClicked(): Observable<String> =
        eventsRelay.filterEvents(ON_REFERRAL_CODE_CLICKED)

    override fun onReferralDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(ON_REFERRAL_DIALOG_DISMISSED)

    override fun onClearSnackBar(): Observable<Unit> =
        eventsRelay.filterEvents(ON_CLEAR_SNACK_BAR)

    override fun onClearUrl(): Observable<Unit> =
        eventsRelay.filterEvents(ON_CLEAR_URL)

    override fun onBadServerMessageDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(ON_BAD_SERVER_MESSAGE_DISMISSED)

    override fun onSetDefaultClicked(): Observable<Pair<Int, BankLinkType>> =
        eventsRelay.filterEvents(ON_ACCOUNT_SET_DEFAULT_CLICKED)

    override fun onAccountRetryBoundClicked(): Observable<Pair<Int, BankLinkType>> =
        eventsRelay.filterEvents(ON_ACCOUNT_RETRY_BOUND_CLICKED)

    override fun onBoundBankDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(ON_ACCOUNT_BOUND_SHOW_DETAILS_DIALOG_CLICKED)

    override fun onAccountBindingNotificationDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(ON_ACCOUNT_BINDING_NOTIFICATION_DISMISSED)

    override fun onAccountDetailsDialogDismiss(): Observable<Unit> =
        eventsRelay.filterEvents(ON_ACCOUNT_DETAILS_DIALOG_DISMISSED)

    override fun renderLoading(isLoading: Boolean) = binding.run {
        swipeRefresh.isRefreshing = isLoading
    }

    /**
     * Passes the list state, null included, straight to the epoxy controller, which builds the
     * list models from it.
     */
    override fun renderWallet(walletListState: WalletScreen.WalletListType?) {
        epoxyController.setData(walletListState)
    }

    /**
     * Any dialog already shown is dismissed first, so each render shows at most one confirmation,
     * and a null state just closes it. The dialog is not cancelable, so back presses and outside
     * taps leave it open and only the buttons close it. Both buttons send the bankId of the state
     * they were built from.
     */
    override fun renderDeleteConfirmDialog(deleteConfirmDialog: WalletScreen.DeleteConfirmDialog?) {
        this.deleteConfirmDialog?.dismiss()
        this.deleteConfirmDialog = deleteConfirmDialog?.let { message ->
            ThemedAlertDialogBuilder(activity!!)
                .setMessage(message.message)
                .setCancelable(false)
                .setPositiveButton(message.positiveText) { _, _ ->
                    eventsRelay.accept(ON_DELETE_CONFIRM_CONFIRM to message.bankId)
                }
                .setNegativeButton(message.negativeText) { _, _ ->
                    eventsRelay.accept(ON_DELETE_CONFIRM_CANCEL to message.bankId)
                }
                .setOnDismissListener { eventsRelay.accept(ON_DELETE_CONFIRM_CANCEL to message.bankId) }
                .show()
        }
    }

    override fun renderScrollToTop(scrollToTop: Boolean) {
        // Only true scrolls. False leaves the list where it is, and nothing happens while the list
        // has no layout manager.
        if (scrollToTop) binding.walletList.layoutManager?.scrollToPosition(0)
    }

    /**
     * Every call rebuilds the dialog from scratch. The old one is dismissed, and a new one is
     * shown only for a visible state; otherwise the field stays null.
     */
    override fun renderUpreadDialogState(upreadDialogState: DialogState) {
        upreadDialog?.dismiss()
        upreadDialog = null

        upreadDialog = if (upreadDialogState.isVisible) {
            SparBottomSheetDialog.Builder(activity!!)
                .apply {
                    setTitle(upreadDialogState.title)
                    // The description format depends on the backdrop type. SUCCESS passes
                    // skipFirst, skipLast and a black lastColor to makeBullet. NOT_EXISTS and NONE
                    // call makeBullet with only the delimiter, colour, margin and radius. Any
                    // other type shows the description unchanged.
                    when (upreadDialogState.backdropType) {
                        BackdropType.SUCCESS -> setDescription(
                            upreadDialogState.description.makeBullet(
                                delimiter = "\n\n",
                                bulletColor = activity!!.toColor(R.color.colorPrimary),
                                margin = resources!!.getDimensionPixelSize(R.dimen.dp16),
                                radius = resources!!.getDimensionPixelSize(R.dimen.dp4),
                                skipFirst = true,
                                skipLast = true,
                                lastColor = ContextCompat.getColor(
                                    activity!!,
                                    R.color.black
                                )
                            )
                        )
                        BackdropType.NOT_EXISTS,
                        BackdropType.NONE -> setDescription(
                            upreadDialogState.description.makeBullet(
                                delimiter = "\n\n",
                                bulletColor = activity!!.toColor(R.color.colorPrimary),
                                margin = resources!!.getDimensionPixelSize(R.dimen.dp16),
                                radius = resources!!.getDimensionPixelSize(R.dimen.dp4)
                            )
                        )
                        else -> setDescription(upreadDialogState.description)
                    }
                }
                .apply {
                    // Without a buttonTitle, the dialog has no positive button. The click sends
                    // the upReadState captured from this render's state.
                    upreadDialogState.buttonTitle?.let {
                        setPositiveButton(it) {
                            eventsRelay.accept(ON_UPREAD_DIALOG_CLICKED to upreadDialogState.upReadState)
                        }
                    }
                }
                .build()
                .apply {
                    setOnDismissListener { eventsRelay.accept(ON_UPREAD_DIALOG_DISMISSED to Unit) }
                    show()
                }
        } else null
    }

    override fun renderToolbarState(toolbarState: WalletScreen.ToolbarState) = binding.run {
        toolbar.title = toolbarState.title
        // The settings button is shown only for the main toolbar state; otherwise it is GONE and
        // takes no space in the layout.
        settings.visibility = if (toolbarState.isMain) View.VISIBLE else View.GONE
    }

    /**
     * Shows a notification only when the single event still yields a value from getValue(); a null
     * wrapper or a null value shows nothing.
     */
    override fun renderAccountBindingNotificationState(accountBindingNotificationState: SingleEvent<WalletScreen.AccountBindingNotificationState>?) {
        accountBindingNotificationState?.getValue()?.let {
            // The when is an expression over the notification type, and each case yields an icon
            // and a colour. For example, Error gets the error icon on primary red.
            val (icon, color) = when (it.type) {
                is WalletScreen.AccountBindingNotificationState.Type.Error ->
                    R.drawable.ic_notification_error to activity!!.toColor(R.color.primary_red_100)
                is WalletScreen.AccountBindingNotificationState.Type.Binding ->
                    R.drawable.ic_notification_in_progress to activity!!.toColor(R.color.primary_orange_100)
                is WalletScreen.AccountBindingNotificationState.Type.Bound ->
                    R.drawable.ic_notification_sucess to activity!!.toColor(R.color.secondary_green)
            }
            // The duration is chosen by type: Binding gets the longer info value and every other
            // type the shorter one. The title wraps to at most 3 lines.
            buildSnackbar(
                message = it.title,
                duration = if (it.type is WalletScreen.AccountBindingNotificationState.Type.Binding)
                    ACCOUNT_BINDING_INFO_NOTIFICATION_DURATION else ACCOUNT_BINDING_NOTIFICATION_DURATION,
                maxLines = 3,
                leftIcon = icon,
                bgColor = color
            ).addCallback(object : Snackbar.Callback() {
                // Runs whatever the dismiss cause (timeout, swipe or replacement), so the
                // presenter hears of every closing through
                // ON_ACCOUNT_BINDING_NOTIFICATION_DISMISSED.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    eventsRelay.accept(ON_ACCOUNT_BINDING_NOTIFICATION_DISMISSED to Unit)
                }
            }).show()
        }
    }

    override fun renderAccountDetailsDialog(accountDetailsDialog: WalletScreen.AccountDetailsDialog) {
        // A hidden state closes and forgets the current details dialog, then stops here.
        if (!accountDetailsDialog.isVisible) {
            this.accountDetailsDialog?.dismiss()
            this.accountDetailsDialog = null
            return
        }

        // When the state is visible but has no bank, nothing changes, and any dialog already open
        // stays as it is.
        accountDetailsDialog.bank?.let {
            val content = arrayListOf<AccountDetailsModelViewModel_>()

            accountDetailsDialog.menuList.forEach { item ->
                content += AccountDetailsModelViewModel_().apply {
                    id(item.id)
                    icon(item.icon)
                    text(item.text)
                    // Each menu item carries its own event (code to payload). The set-default,
                    // retry-bound, delete-account and instruction codes are emitted only from
                    // here, so the presenter must build the events with those codes and the
                    // payload the observable for that code expects.
                    clickListener(View.OnClickListener { eventsRelay.accept(item.event) })
                }
            }

            // The previous dialog is dismissed only after the new rows are built. The new dialog
            // takes its place in the field once it is shown.
            this.accountDetailsDialog?.dismiss()
            this.accountDetailsDialog = null

            AccountDetailsBottomSheetDialog.Builder(activity!!)
                .setTitle(it.name)
                .setIcon(it.imageLink)
                .setContent(content)
                .setItemDecorator(ContextCompat.getDrawable(activity!!, R.drawable.divider_light_gray))
                .build()
                .apply {
                    setBackground(R.color.primary_gray_bg)
                    setOnDismissListener { eventsRelay.accept(ON_ACCOUNT_DETAILS_DIALOG_DISMISSED to Unit) }
                    show()
                }.also { this.accountDetailsDialog = it }
        }
    }

    /**
     * The list and the error view take turns: a visible error hides the list. Texts and listeners
     * are refreshed only while the error is visible, and a null description is shown as an empty
     * string.
     */
    override fun renderError(errorState: ErrorDialogState) {
        binding.walletList.isVisible = !errorState.isVisible
        if (errorState.isVisible) binding.errorView.run {
            isVisible = errorState.isVisible
            setTitle(errorState.title)
            setDescription(errorState.description ?: "")
            setRetryButtonClickListener { eventsRelay.accept(ON_ERROR_TRY_AGAIN_CLICKED to Unit) }
            setWriteToSupportButtonClickListener { eventsRelay.accept(ON_ERROR_WRITE_TO_SUPPORT_CLICKED to Unit) }
            setCloseButtonClickListener { eventsRelay.accept(ON_ERROR_CLOSE_CLICKED to Unit) }
        } else binding.errorView.isVisible = errorState.isVisible
    }

    override fun renderOperationDialogState(operationDialogState: OperationDialogState?) {
        // A null state closes the current operation dialog and clears the field. Otherwise the
        // current dialog goes to createBackdrop together with three callbacks, and whatever it
        // returns becomes the stored dialog.
        operationDialog = if (operationDialogState == null) {
            operationDialog?.dismiss()
            null
        } else {
            operationDialogState.createBackdrop(
                activity!!,
                operationDialog,
                { eventsRelay.accept(ON_OPERATION_DIALOG_DISMISSED to Unit) },
                { operation: Operation -> eventsRelay.accept(ON_OPERATION_IN_DIALOG_CLICK to operation) },
                { parameters -> eventsRelay.accept(ON_OPERATION_DIALOG_RETRY to parameters) }
            )
        }
    }

    /**
     * A non-null state is shown once, and ON_CLEAR_SNACK_BAR is sent right away, which lets the
     * presenter clear it before the next render. A null colour is passed as a null bgColor, and a
     * null state does nothing.
     */
    override fun renderSnackbarState(snackbarState: WalletScreen.SnackbarState?) {
        if (snackbarState != null) {
            buildSnackbar(
                message = snackbarState.message,
                onTop = true,
                maxLines = 3,
                leftIcon = snackbarState.icon,
                bgColor = snackbarState.color?.let { activity!!.toColor(it) }
            ).show()

            eventsRelay.accept(ON_CLEAR_SNACK_BAR to Unit)
        }
    }

    override fun renderReferralDialogState(referralDialogState: WalletScreen.ReferralDialogState?, isLoading: Boolean) {
        // While loading, the referral dialog is left as it is, neither dismissed nor rebuilt.
        if (isLoading) return
        referralDialog?.dismiss()
        // With a state, a new dialog is built, shown and stored. A null referralLink is passed to
        // the code and share callbacks as an empty string.
        referralDialogState?.run {
            ReferralBottomSheetDialog(
                activity!!,
                title,
                description,
                positiveButtonText,
                negativeButtonText,
                R.drawable.bg_referral_kd,
                referralLink,
                false,
                R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Bold,
                codeDescription,
                { eventsRelay.accept(ON_REFERRAL_CODE_CLICKED to referralLink.orEmpty()) },
                { eventsRelay.accept(ON_REFERRAL_SHARE_CLICKED to referralLink.orEmpty()) },
                { eventsRelay.accept(ON_REFERRAL_DIALOG_DISMISSED to Unit) }
            )
        }?.apply {
            setOnDismissListener { eventsRelay.accept(ON_REFERRAL_DIALOG_DISMISSED to Unit) }
            show()
        }?.also { referralDialog = it }
    }

    /**
     * Sets the screen's static texts. The toolbar title is also written by renderToolbarState, so
     * whichever of the two runs later wins.
     */
    override fun renderTextOnScreen(textOnScreen: WalletScreen.TextOnScreen) = binding.run {
        toolbar.title = textOnScreen.toolbar
        sbpFooter.setSbpText(textOnScreen.sbp)
        addNewBank.text = textOnScreen.button
        toolbarBalanceTitle.text = textOnScreen.toolbarBalance
    }

    override fun renderCopyToClipboardData(copyToClipboardData: SingleEvent<WalletScreen.CopyToClipboardData>?) {
        // Copies the link to the system clipboard with textSnack as the clip label, then confirms
        // with a snackbar. A null or already consumed event does nothing.
        copyToClipboardData?.getValue()?.let { data ->
            (activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(data.textSnack, data.link)
            )

            // While the referral dialog is open, the snackbar is attached to that dialog's content
            // view so it appears over the dialog. Otherwise it uses the controller's view, which
            // the !! requires to exist.
            buildSnackbar(
                message = data.textSnack,
                leftIcon = R.drawable.ic_kd_pay_snackbar,
                view = referralDialog?.findViewById<View>(android.R.id.content) ?: view!!,
                onTop = true,
                marginTop = resources!!.getDimensionPixelSize(R.dimen.dp30),
                bgColor = activity!!.toColor(R.color.primary_green_100)
            ).show()
        }
    }

    override fun renderShareData(shareData: SingleEvent<CharSequence>?) {
        // Opens the system share chooser with the content as plain text, titled with the
        // action_share string.
        shareData?.getValue()?.let { content ->
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, content)
            }
                .let { intent -> startActivity(Intent.createChooser(intent, resources!!.getString(R.string.action_share))) }
        }
    }

    override fun renderBadServerMessage(badServerMessage: MessageServer?) {
        // The view is visible exactly when a badServer message is present. Its texts and button
        // listener are set only in that case.
        binding.badServerMessage.isVisible = badServerMessage?.badServer.isNotNull()
        badServerMessage?.badServer?.let { badServer ->
            binding.badServerMessage.run {
                setTitle(badServer.title)
                setDescription(badServer.description)
                setPositiveClickListener { eventsRelay.accept(ON_BAD_SERVER_MESSAGE_DISMISSED to Unit) }
            }
        }
    }

    override fun renderToolbarBalance(balance: WalletScreen.BalanceState?) {
        balance?.let {
            // Formats the balance with a decimal comma and a trailing currency: a balance that
            // prints as 12.5 with currency RUB becomes "12,5 RUB". Every dot is replaced, and a
            // null state leaves the previous text in place.
            binding.toolbarBalance.text = it.balance.toString().replace('.', ',') + " ${it.currency}"
        }
    }

    override fun renderToolbarBalanceIsVisible(toolbarBalanceIsVisible: Boolean) {
        binding.toolbarBalanceView.isVisible = toolbarBalanceIsVisible
    }

    override fun onOpenSnack(): Observable<Pair<Snack.SnackParams.Type, String>> = eventsRelay.filterEvents(ON_OPEN_SNACK)

    override fun renderLinkUrl(linkUrl: String?) {
        // The link is started only if some installed activity matches it with MATCH_DEFAULT_ONLY;
        // a URL no app resolves is dropped without throwing ActivityNotFoundException.
        if (linkUrl != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                .run {
                    activity!!.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
                        .isNotEmpty().let {
                            if (it) {
                                activity!!.startActivity(this)
                            }
                        }
                }
        }
        // ON_CLEAR_URL is sent on every call, including for a null linkUrl and for links no app
        // could open.
        eventsRelay.accept(ON_CLEAR_URL to Unit)
    }

    override fun renderAddAccountIsVisible(addAccountIsVisible: Boolean) {
        binding.addNewBank.isVisible = addAccountIsVisible
    }

    override fun renderAccountScreenIsLoading(accountScreenIsLoading: Boolean) {
        binding.accountScreenLoader.run {
            isVisible = accountScreenIsLoading
            setOnClickListener { _ -> /* swallows clicks while the loader is shown */ }
        }
    }

    override fun onAttached(): Observable<Unit> = eventsRelay.filterEvents(ON_ATTACHED)

    override fun onWalletModelBuild(): Observable<Unit> = eventsRelay.filterEvents(ON_WALLET_MODEL_BUILD)

    /**
     * Shows the list once per event. Tapping a snackbar sends ON_OPEN_SNACK with its type and
     * link, which onOpenSnack() reads.
     */
    override fun renderSnackbars(snackbars: SingleEvent<List<UiSnack>>?) {
        snackbars?.getValue()?.let { list ->
            showSnackbars(
                list,
                maxLines = 3,
                view = view,
                clickListener = { type: Snack.SnackParams.Type, link: String ->
                    eventsRelay.accept(ON_OPEN_SNACK to (type to link))
                }
            )
        }
    }

    override fun renderSbpVisible(sbpVisible: Boolean) {
        binding.sbpFooter.isVisible = sbpVisible
    }

    /**
     * A null value leaves the footer as it is. Otherwise the footer slides up for true and down
     * for false, but only when its CoordinatorLayout behavior is a HideBottomViewOnScrollBehavior;
     * any other layout params or behavior are ignored. The cast is unchecked because the is check
     * can only test the erased type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun renderSbpSlideUp(sbpSlideUp: Boolean?) {
        if (sbpSlideUp != null) {
            val sbpFooter = binding.sbpFooter
            (sbpFooter.layoutParams as? CoordinatorLayout.LayoutParams)
                ?.run {
                    when (behavior) {
                        is HideBottomViewOnScrollBehavior<*> ->
                            if (sbpSlideUp) (behavior as HideBottomViewOnScrollBehavior<View>).slideUp(sbpFooter)
                            else (behavior as HideBottomViewOnScrollBehavior<View>).slideDown(sbpFooter)
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Event codes. Each is the first element of a pair pushed into eventsRelay and the key an
     * input observable filters on. All values here are distinct, and the payload sent with a code
     * must match the type its observable declares; for example, ON_DELETE_CONFIRM_CONFIRM carries
     * the Int bankId.
     */
    companion object {
        private const val ON_BACK_PRESSED = 1001
        private const val ON_SETTINGS_CLICK_CLICKED = 1002
        private const val ON_UPREAD_DIALOG_CLICKED = 1005
        private const val ON_ERROR_TRY_AGAIN_CLICKED = 1012
        private const val ON_ERROR_WRITE_TO_SUPPORT_CLICKED = 1035
        private const val ON_ERROR_CLOSE_CLICKED = 1011
        private const val ON_ACCOUNT_BINDING_NOTIFICATION_DISMISSED = 1014
        private const val ON_REFRESH = 1015
        private const val ON_STORE_INSTRUCTION_CLICK = 1040
        private const val ON_ADD_ACCOUNT_BANK_CLICK = 1021
        private const val ON_ATTACHED = 1022
        private const val ON_WALLET_MODEL_BUILD = 1043
        private const val ON_CLEAR_SNACK_BAR = 1029
        private const val ON_CLEAR_URL = 1031
        private const val ON_OPERATION_IN_DIALOG_CLICK = 1037

        private const val ON_UPREAD_DIALOG_DISMISSED = 1006
        private const val ON_DELETE_ACCOUNT_BANK_CLICK = 1044
        private const val ON_REFERRAL_SHARE_CLICKED = 1026
        private const val ON_REFERRAL_CODE_CLICKED = 1025
        private const val ON_REFERRAL_DIALOG_DISMISSED = 1027
        private const val ON_BAD_SERVER_MESSAGE_DISMISSED = 1033
        private const val ON_OPEN_SNACK = 1047
        private const val ON_OPERATION_DIALOG_DISMISSED = 1036
        private const val ON_OPERATION_DIALOG_RETRY = 1038
        private const val ON_ACCOUNT_DETAILS_DIALOG_DISMISSED = 1042
        private const val ON_ACCOUNT_RETRY_BOUND_CLICKED = 1041
        private const val ON_ACCOUNT_SET_DEFAULT_CLICKED = 1039
        private const val ON_ACCOUNT_BOUND_SHOW_DETAILS_DIALOG_CLICKED = 1032

        private const val ON_DELETE_CONFIRM_CONFIRM = 1045
        private const val ON_DELETE_CONFIRM_CANCEL = 1046
    }
}
