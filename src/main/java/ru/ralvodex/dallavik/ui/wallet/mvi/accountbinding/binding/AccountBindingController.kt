/*
 * Runs the bank account binding screen, with data moving in two directions. Every user action
 * becomes a pair of an event id and a payload, pushed into eventsRelay: taps, search typing,
 * dialog dismissals, attach and back. The View methods near the end expose one stream per id for
 * the presenter taken from screenScope. New states come back through renderViewState, which passes
 * them with the previous state to a dispatcher targeting this class, and the render methods each
 * update one area. The binding, epoxy controller, search watcher and both dialogs are set up in
 * initializeView or while rendering, then released in onDestroyView.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainBankBindingModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.BankBindingInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletSettingsInterceptorModule
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.phone.PhoneFormatter
import ru.ralvodex.dallavik.ui.core.phone.PhoneFormatterImpl
import ru.ralvodex.dallavik.ui.core.utils.LockableTextWatcherImpl
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.makeBullet
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen.BanksListState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen.InformationDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen.NoBanksDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen.SearchState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen.TextOnScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.models.AccountBindingModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list.AccountBindingEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.AccountBingingControllerBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.PicassoTextViewTarget
import toothpick.config.Module

/**
 * Event ids travel in eventsRelay paired with a payload, and each View method below picks its
 * stream by handing one of these ids to filterEvents or filterDebounced, so two events sharing an
 * id would leak into each other's streams.
 */
const val EVENT_SEARCH_INPUT = 1001
const val EVENT_CLEAR_BUTTON = 1002
const val EVENT_BANK_SELECTED = 1003
const val EVENT_NO_BANK_BUTTON = 1004
const val EVENT_DIALOG_BUTTON_CLICKED = 1005
const val EVENT_RETRY_BANK_LOADING_CLICKED = 1006
const val EVENT_TRY_AGAIN_BUTTON_CLICKED = 1007
const val EVENT_WRITE_TO_SUPPORT_BUTTON_CLICKED = 1008
const val EVENT_BACK_BUTTON = 1009
const val EVENT_NO_BANKS_DIALOG_DISMISSED = 1010
const val EVENT_DIALOG_DISMISSED = 1011
const val EVENT_NO_BANK_DIALOG_BUTTON_CLICKED = 1012
const val EVENT_ERROR_CLOSE_BUTTON_CLICKED = 1013
const val EVENT_INSTRUCTION_CLICKED = 1014
const val EVENT_ATTACH = 1015

class AccountBindingController : ScopedMviController<
    AccountBindingScreen.ViewState,
    AccountBindingScreen.View,
    AccountBindingPresenter>(),
    AccountBindingScreen.Renderer,
    AccountBindingScreen.View {


    /**
     * Replaced in initializeView and cleared in onDestroyView; renderBanksListState skips the list
     * update while it is null.
     */
    private var epoxyController: AccountBindingEpoxyController? = null

    /**
     * Casts whatever createViewBinding produced, so it is only usable between view creation and
     * the end of onDestroyView.
     */
    private val binding get() = viewBinding as AccountBingingControllerBinding

    /**
     * Built once per controller with this instance as target; renderViewState feeds it every new
     * state together with the previous one.
     */
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Kept so renderSearchState can lock it around programmatic edits and onDestroyView can detach
     * it from the input.
     */
    private var searchTextWatcher: LockableTextWatcherImpl? = null

    /**
     * Held so a later render can update, dismiss or replace the dialog, and so onDestroyView can
     * close any dialog still open.
     */
    private var noBanksDialog: SparBottomSheetDialog? = null
    private var infoDialog: SparBottomSheetDialog? = null

    /**
     * The view is inflated without attaching to container; attaching is left to the base
     * controller.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return AccountBingingControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        epoxyController = AccountBindingEpoxyController(eventsRelay)
        binding.toolbar.setNavigationOnClickListener {
            eventsRelay.accept(Pair(EVENT_BACK_BUTTON, Unit))
        }


        // The payload carries the text, with an empty string in place of null, plus the caret
        // position at the time of the change, e.g. typing "ab" sends ("ab", 2).
        val searchTextWatcher = LockableTextWatcherImpl { text: String? ->
            eventsRelay.accept(EVENT_SEARCH_INPUT to Pair(text ?: "", binding.searchInput.selectionEnd))
        }

        binding.searchInput.addTextChangedListener(searchTextWatcher)
        this.searchTextWatcher = searchTextWatcher

        binding.clearButton.setOnClickListener {
            eventsRelay.accept(Pair(EVENT_CLEAR_BUTTON, Unit))
        }

        binding.accountBindingError.setCloseButtonClickListener {
            eventsRelay.accept(Pair(EVENT_ERROR_CLOSE_BUTTON_CLICKED, Unit))
        }
        binding.accountBindingError.setRetryButtonClickListener {
            eventsRelay.accept(Pair(EVENT_RETRY_BANK_LOADING_CLICKED, Unit))
        }
        binding.accountBindingError.setWriteToSupportButtonClickListener {
            eventsRelay.accept(Pair(EVENT_WRITE_TO_SUPPORT_BUTTON_CLICKED, Unit))
        }


        // Replaces the instance created a few lines above; only this one is set on the list and
        // kept in the field.
        epoxyController = AccountBindingEpoxyController(eventsRelay).also {
            binding.banksEpoxyList.setController(it)
        }

        binding.noBankButton.setOnClickListener {
            eventsRelay.accept(Pair(EVENT_NO_BANK_BUTTON, Unit))
        }
    }

    /**
     * The attach event is emitted before the base class handles the attach.
     */
    override fun onAttach(view: View) {
        eventsRelay.accept(EVENT_ATTACH to Unit)
        super.onAttach(view)
    }

    override fun onDestroyView(view: View) {
        epoxyController = null
        // Each dismiss listener is removed before its dialog is closed, so tearing down the view
        // does not send dismissal events into the relay.
        noBanksDialog?.setOnDismissListener(null)
        noBanksDialog?.dismiss()
        noBanksDialog = null
        infoDialog?.setOnDismissListener(null)
        infoDialog?.dismiss()
        infoDialog = null

        // This reads binding, so it runs before super.onDestroyView. Dismissing the dialogs and
        // dropping the references above keeps them from outliving the view.
        searchTextWatcher?.let {
            binding.searchInput.removeTextChangedListener(it)
        }
        super.onDestroyView(view)
    }

    override fun renderBanksListState(banksListState: BanksListState) {
        // The no-bank button is shown for every result except an error, e.g. while loading or
        // after an empty result.
        binding.banksLoadingIndicator.isVisible = banksListState.isLoading
        binding.noBankButton.isVisible = banksListState.result !is BanksListState.Result.Error
        epoxyController?.setData(banksListState)
    }

    override fun renderBindingErrorDialog(bindingErrorDialogState: ErrorDialogState) {
        binding.accountBindingError.apply {
            isVisible = bindingErrorDialogState.isVisible
            setTitle(bindingErrorDialogState.title)
            setDescription(bindingErrorDialogState.description)
            // Runs only when the state has a bank url and name; without them the content area
            // keeps whatever view it last held.
            bindingErrorDialogState.bankUrlToName?.let { (url, name) ->
                val container = contentView
                val textView = LayoutInflater.from(context)
                    .inflate(R.layout.bank_item, container as ViewGroup, false) as MaterialTextView
                // remove previous item so we will have only 1 view item at any time
                container.removeAllViews()
                container.addView(textView)

                textView.text = name
                // A blank url is turned into null, so Picasso loads nothing and the item keeps the
                // bank emblem placeholder.
                Picasso.get()
                    .load(url?.blankToNull())
                    .placeholder(R.drawable.ic_bank_emblema)
                    .into(PicassoTextViewTarget(textView))
            }
        }
    }

    override fun renderDialog(informationDialogState: InformationDialogState) {
        // The field ends up as the live dialog while the state is visible and as null once it is
        // hidden, after dismissing the old one.
        infoDialog = if (informationDialogState.isVisible) {
            val dialogContent = listOf(
                BlankSpaceModelViewModel_().apply {
                    id("space")
                    heightResId(R.dimen.dp8)
                },
                AccountBindingModelViewModel_().apply {
                    id("name_bank")
                    image(informationDialogState.bankLogoUrl)
                    bankName(informationDialogState.bankName)
                    headerDescription(informationDialogState.descriptionFlavor)
                }
            )
            // An open dialog only gets its title, description and progress updated; its content
            // and its button handlers stay as built, so the instructionUrl captured by the info
            // button keeps its value from the first visible state.
            val dialog = infoDialog
            if (dialog != null) {
                dialog.apply {
                    setTitle(informationDialogState.title)
                    setDescription(informationDialogState.description)
                    positiveButton?.showProgress = informationDialogState.isLoading
                }
            } else {

                SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(informationDialogState.title)
                    .setDescription(informationDialogState.description)
                    .setContent(dialogContent)
                    .setInfoButton(informationDialogState.infoButtonTitle) {
                        eventsRelay.accept(Pair(EVENT_INSTRUCTION_CLICKED, informationDialogState.instructionUrl))
                    }
                    .setPositiveButton(informationDialogState.buttonTitle) {
                        eventsRelay.accept(Pair(EVENT_DIALOG_BUTTON_CLICKED, Unit))
                    }
                    .build().also {
                        it.show()
                        // The listener is attached after show(), so it fires only for dismissals
                        // that happen after the dialog is on screen.
                        it.setOnDismissListener {
                            eventsRelay.accept(Pair(EVENT_DIALOG_DISMISSED, Unit))
                        }
                    }

            }
        } else {
            infoDialog?.dismiss()
            null
        }
    }

    override fun renderFundingLoading(isFundingLoading: Boolean) {
        binding.accountScreenLoader.isVisible = isFundingLoading
    }

    override fun renderNoBanksDialogState(noBanksDialogState: NoBanksDialogState) {
        // Any open no-banks dialog is closed first, so each render with isVisible true builds and
        // shows a fresh dialog instead of updating the old one.
        noBanksDialog?.dismiss()
        noBanksDialog = if (noBanksDialogState.isVisible) {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(noBanksDialogState.title)
                .setDescription(
                    noBanksDialogState.description.makeBullet(
                        "\n\n",
                        activity!!.toColor(R.color.colorPrimary),
                        resources!!.getDimensionPixelSize(R.dimen.dp16),
                        resources!!.getDimensionPixelSize(R.dimen.dp4),
                        false,
                        true
                    )
                )
                .setNegativeButton(noBanksDialogState.buttonTitle) {
                    eventsRelay.accept(Pair(EVENT_NO_BANK_DIALOG_BUTTON_CLICKED, Unit))
                }.build().also {
                    it.show()
                    it.setOnDismissListener {
                        eventsRelay.accept(Pair(EVENT_NO_BANKS_DIALOG_DISMISSED, Unit))
                    }
                }

        } else {
            null
        }
    }

    override fun renderSearchState(searchState: SearchState) {
        // Locking brackets the setText and setSelection calls, keeping these programmatic edits
        // from coming back as search input events and looping through the presenter.
        searchTextWatcher?.lock()
        binding.searchInput.setText(searchState.text)
        binding.clearButton.isVisible = searchState.isClearButtonVisible
        // A null selection puts the caret at the end, e.g. text "alfa" with no selection gives
        // position 4.
        binding.searchInput.setSelection(searchState.selection ?: searchState.text.length)
        searchTextWatcher?.unlock()
    }

    override fun renderTextOnScreen(textOnScreen: TextOnScreen) {
        binding.toolbar.title = textOnScreen.toolbar
        binding.searchDescription.text = textOnScreen.description
        binding.searchInput.hint = textOnScreen.searchHint
        binding.noBankButton.text = textOnScreen.button
    }

    override fun createPresenter(): AccountBindingPresenter {
        // Resolved from the screen scope, which is filled from the modules and bindings in
        // createScopedConfig.
        return screenScope.getInstance(AccountBindingPresenter::class.java)
    }

    override fun renderViewState(viewState: AccountBindingScreen.ViewState) {
        val prevViewState = previousViewState
        // previousViewState comes from the base class and may be null on the first render, so the
        // dispatcher gets the old state for comparison.
        viewStateDiffDispatcher.dispatch(viewState, prevViewState)
    }

    override fun onBackPressed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_BACK_BUTTON)
    }

    override fun onSearchInput(): Observable<Pair<String, Int>> {
        return eventsRelay.filterEvents(EVENT_SEARCH_INPUT)
    }

    override fun onBankSelected(): Observable<Bank> {
        // Bank selection is the only stream that goes through filterDebounced; every other stream
        // uses filterEvents.
        return eventsRelay.filterDebounced(EVENT_BANK_SELECTED)
    }

    override fun onNoBankButtonClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_NO_BANK_BUTTON)
    }

    override fun onClearButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_CLEAR_BUTTON)
    }

    override fun onDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_DIALOG_DISMISSED)
    }

    override fun onInstructionClicked(): Observable<String> {
        return eventsRelay.filterEvents(EVENT_INSTRUCTION_CLICKED)
    }

    override fun onAttached(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_ATTACH)
    }

    override fun onDialogButtonClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_DIALOG_BUTTON_CLICKED)
    }

    override fun onRetryBankLoadingButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_RETRY_BANK_LOADING_CLICKED)
    }

    override fun onTryAgainButtonClicked(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_TRY_AGAIN_BUTTON_CLICKED)
    }

    override fun onWriteToSupportButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_WRITE_TO_SUPPORT_BUTTON_CLICKED)
    }

    override fun onAccountBindingErrorCloseButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_ERROR_CLOSE_BUTTON_CLICKED)
    }

    override fun onNoBankDialogButton(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_NO_BANK_DIALOG_BUTTON_CLICKED)
    }

    override fun onNoBankDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_NO_BANKS_DIALOG_DISMISSED)
    }

    /**
     * Supplies the layout, the presenter class, and the Toothpick modules and extra bindings that
     * make up this screen's scope.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val viewLayoutResource: Int = R.layout.account_binging_controller
            override val presenterClass: Class<AccountBindingPresenter> = AccountBindingPresenter::class.java
            override fun screenModules(): List<Module> {
                return listOf(
                    DomainProfileModule(),
                    DomainWalletModule(),
                    DomainBankBindingModule(),
                    WalletInterceptorModule(),
                    BankBindingInterceptorModule(),
                    WalletSettingsInterceptorModule(),
                    DomainWalletSettingsModule()
                )
            }

            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        // Each scope built from this config gets its own PhoneFormatterImpl
                        // instance for PhoneFormatter.
                        module.bind(PhoneFormatter::class.java).toInstance(PhoneFormatterImpl())
                    }
                }
            }
        }
    }

    /**
     * System back takes the same path as the toolbar arrow; returning true marks it handled here,
     * and the presenter decides what back does.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_BACK_BUTTON to Unit)
        return true
    }


}
