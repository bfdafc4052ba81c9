/*
 * Shows the wallet actions screen as an MVI view: user input becomes Observables for the
 * presenter, and the presenter's view states come back through renderViewState. Toolbar navigation
 * and refill-dialog callbacks push (id, Unit) pairs into eventsRelay, and the on-methods filter
 * that relay by id, while refill-account clicks come straight from the epoxy list. Each new state
 * is passed with the previous one to a diff dispatcher aimed at this class, which implements the
 * Renderer callbacks. The refill dialog is rebuilt on every dialog-state render and is dismissed
 * and dropped when the view is destroyed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.ui.core.phone.PhoneFormatter
import ru.ralvodex.dallavik.ui.core.phone.PhoneFormatterImpl
import ru.ralvodex.dallavik.ui.core.utils.makeBullet
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.WalletActionsControllerBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.list.WalletActionsEpoxyController
import toothpick.config.Module

// Event ids pushed through eventsRelay
private const val BACK = 1001
/**
 * Ids only need to differ from one another, because filterEvents selects events by id and each id
 * feeds its own stream.
 */
private const val RefillDialogDismissed = 1009
private const val RefillDialogButtonClick = 1016

class WalletActionsController :
    ScopedMviController<WalletActionsScreen.ViewState, WalletActionsScreen.View, WalletActionsPresenter>(),
    WalletActionsScreen.Renderer,
    WalletActionsScreen.View {

    /**
     * lateinit and set in initializeView, so renderOperationsListState and
     * onRefillAccountButtonClicked throw if called before that.
     */
    private lateinit var epoxyController: WalletActionsEpoxyController
    /**
     * Keeps the shown dialog so the next render or onDestroyView can dismiss it; null while no
     * dialog is up.
     */
    private var refillDialog: SparBottomSheetDialog? = null

    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
        WalletActionsControllerBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        epoxyController = WalletActionsEpoxyController()
        binding.walletSettingsList.setController(epoxyController)

        binding.walletSettingsList.setItemSpacingRes(R.dimen.dp1)
        binding.toolbar.setNavigationOnClickListener {
            handleBack()
        }
    }

    /**
     * Dismissing first keeps the dialog from remaining on screen after the view is gone, and
     * clearing the field stops a later render from dismissing a stale dialog.
     */
    override fun onDestroyView(view: View) {
        refillDialog?.dismiss()
        refillDialog = null
        super.onDestroyView(view)
    }

    /**
     * previousViewState comes from the base class; passing both states lets the dispatcher work
     * from the difference between them.
     */
    override fun renderViewState(viewState: WalletActionsScreen.ViewState) {
        val prevState = previousViewState
        viewStateDispatcher.dispatch(viewState, prevState)
    }

    override fun renderToolbarTitle(toolbarTitle: CharSequence) {
        binding.toolbar.title = toolbarTitle
    }

    override fun renderOperationsListState(operationsListState: WalletActionsScreen.OperationsListState) =
        epoxyController.setData(operationsListState)

    override fun renderRefillDialogState(
        refillDialogState: WalletActionsScreen.DialogState
    ) {
        // The old dialog is always dismissed first, so at most one refill dialog is open; a
        // visible state builds a fresh one, a hidden state leaves the field null.
        refillDialog?.dismiss()
        refillDialog = if (refillDialogState.isVisible) {
            // activity and resources must be non-null here, so this render needs an attached
            // controller; the description goes through makeBullet with a blank-line separator, the
            // primary colour and the dp16 and dp4 sizes.
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(refillDialogState.title)
                .setDescription(
                    refillDialogState.description.makeBullet(
                        "\n\n",
                        activity!!.toColor(R.color.colorPrimary),
                        resources!!.getDimensionPixelSize(R.dimen.dp16),
                        resources!!.getDimensionPixelSize(R.dimen.dp4),
                        true
                    )
                )
                .apply {
                    // Both branches emit the same RefillDialogButtonClick event, so
                    // isButtonPositive only chooses positive or negative placement; a null
                    // buttonTitle adds no button.
                    if (refillDialogState.isButtonPositive)
                        refillDialogState.buttonTitle?.let {
                            setPositiveButton(it) { eventsRelay.accept(RefillDialogButtonClick to Unit) }
                        }
                    else refillDialogState.buttonTitle?.let {
                        setNegativeButton(it) { eventsRelay.accept(RefillDialogButtonClick to Unit) }
                    }
                    if (refillDialogState.showKdPayOption)
                        setContent(R.layout.kd_pay)
                }
                .build()
                .apply {
                    // Set after build, so any dismissal of this dialog reaches the
                    // onRefillDialogDismissed stream.
                    setOnDismissListener { eventsRelay.accept(RefillDialogDismissed to Unit) }
                    show()
                }
        } else null
    }

    /**
     * Returns true to mark back as consumed here; the actual navigation is left to whatever
     * subscribes to onBackPressed.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(BACK to Unit)
        return true
    }

    /**
     * Taken from screenScope instead of being constructed, so its dependencies come from the
     * injection scope.
     */
    override fun createPresenter(): WalletActionsPresenter = screenScope.getInstance(WalletActionsPresenter::class.java)

    override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
        override val presenterClass = WalletActionsPresenter::class.java
        override fun screenModules(): List<Module> = listOf(
            DomainWalletModule(),
            WalletInterceptorModule()
        )

        override fun screenBindings() = object : ToothpickModuleBindings {
            override fun bindInto(module: Module) {
                // toInstance binds a single PhoneFormatterImpl, so every PhoneFormatter injection
                // in this scope receives that same object.
                module.bind(PhoneFormatter::class.java).toInstance(PhoneFormatterImpl())
            }
        }
    }

    /**
     * The list and the error view swap visibility; when visible, the description falls back to an
     * empty string for null, and close runs handleBack, emitting the same BACK event as the
     * toolbar.
     */
    override fun renderError(error: ErrorDialogState) = with(binding) {
        walletSettingsList.visibility = if (!error.isVisible) View.VISIBLE else View.GONE
        if (error.isVisible) {
            errorView.visibility = if (error.isVisible) View.VISIBLE else View.GONE
            errorView.setTitle(error.title)
            errorView.setDescription(error.description ?: "")
            errorView.setRetryButtonClickListener { }
            errorView.setWriteToSupportButtonClickListener { }
            errorView.setCloseButtonClickListener { handleBack() }
        } else {
            errorView.visibility = if (error.isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The list appears only when the flag is false and the error view is not visible, so an error
     * shown by renderError keeps the list hidden.
     */
    override fun renderLoading(isError: Boolean) = with(binding) {
        loadingIndicator.visibility = if (isError) View.VISIBLE else View.GONE
        walletSettingsList.visibility =
            if (isError || errorView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private val binding: WalletActionsControllerBinding
        get() = viewBinding as WalletActionsControllerBinding

    /**
     * Three streams are filtered out of the shared eventsRelay by id; the refill-account stream
     * comes from the epoxy controller instead.
     */
    override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(BACK)
    override fun onRefillAccountButtonClicked(): Observable<Unit> = epoxyController.onRefillAccount()
    override fun onRefillDialogButtonClicked(): Observable<Unit> = eventsRelay.filterEvents(RefillDialogButtonClick)
    override fun onRefillDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(RefillDialogDismissed)
}
