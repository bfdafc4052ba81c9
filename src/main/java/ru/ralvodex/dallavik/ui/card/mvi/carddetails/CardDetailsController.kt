/*
 * Drives the card details screen and keeps its bottom sheet dialog alive across view recreation.
 * Its screen bindings put the card data from CardDetailsKey and a phone call manager into the
 * screen's scope, and the presenter is taken from that scope. User intents come from two sources:
 * rows in the Epoxy list, and this controller's own eventsRelay for dialog and retry events. Each
 * new view state goes to a diff dispatcher along with the previous state. The shown dialog's state
 * is saved in onDestroyView and shown again in onAttach.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.ListButtonModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.di.CardDetailsPresentationModule
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardInfoControllerBinding
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.core.phone.AndroidPhoneCallManager
import ru.ralvodex.dallavik.ui.core.phone.PhoneCallManager
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import toothpick.config.Module

/**
 * Ids pushed into the inherited eventsRelay paired with Unit; the dialog and refresh intents each
 * filter the relay by one of them.
 */
const val EVENT_DIALOG_POSITIVE_BUTTON = 1001
const val EVENT_DIALOG_DISMISSED = 1002
const val EVENT_REFRESH = 1003

class CardDetailsController(): ScopedMviController<CardDetailsScreen.ViewState, CardDetailsScreen.View, CardDetailsPresenter>(),
    CardDetailsScreen.View,
    CardDetailsScreen.Renderer {

    /**
     * Created once per controller, not per view, so the intent streams built from it come from the
     * same relay after the view is recreated.
     */
    private val epoxyController = CardDetailsEpoxyController()

    /**
     * The dialog built by the latest renderDialog call; it is set to null in onDestroyView and
     * onDestroy.
     */
    private var bottomSheetDialog: SparBottomSheetDialog? = null

    /**
     * Recorded even when null, so onDestroyView can save the state that built a dialog that is
     * still showing.
     */
    private var shownDialogState: CardDetailsScreen.DialogState? = null

    /**
     * Set only in onDestroyView when a dialog was showing, and cleared in onAttach when it is
     * read, so a saved dialog is shown again at most once.
     */
    private var restoredDialogState: CardDetailsScreen.DialogState? = null

    override fun createPresenter(): CardDetailsPresenter =
        screenScope.getInstance(CardDetailsPresenter::class.java)

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override fun screenBindings(): ToothpickModuleBindings {
            return object : ToothpickModuleBindings {
                override fun bindInto(module: Module) {
                    // Copies ten fields from the key's sharedCardData in the order of the Params
                    // constructor arguments, so reordering either side changes which value each
                    // parameter gets.
                    val key = key<CardDetailsKey>()
                    module.bind(CardDetailsScreen.Params::class.java).toInstance(
                        CardDetailsScreen.Params(
                            key.sharedCardData.balance,
                            key.sharedCardData.shortCardNumber,
                            key.sharedCardData.status,
                            key.sharedCardData.levelExternal,
                            key.sharedCardData.discount,
                            key.sharedCardData.isVirtual,
                            key.sharedCardData.cardStatusCode,
                            key.sharedCardData.cardId,
                            key.sharedCardData.sharedAccountState,
                            key.sharedCardData.isSharedAccountReady
                        )
                    )
                    // Uses activity!!, so these bindings can only be built while the controller
                    // has an activity; ConfigApp is resolved from the same screen scope.
                    module.bind(PhoneCallManager::class.java).toInstance(
                        AndroidPhoneCallManager(
                            activity!!,
                            screenScope.getInstance(ConfigApp::class.java)
                        )
                    )
                }
            }
        }

        override fun screenModules(): List<Module> {
            return listOf(CardDetailsPresentationModule())
        }

        override val presenterClass: Class<*>
            get() = CardDetailsPresenter::class.java
    }

    // view binding
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return CardInfoControllerBinding.inflate(inflater, container, false)
    }

    /**
     * The cast throws unless viewBinding holds the binding made by createViewBinding, so use this
     * only while the view exists.
     */
    val binding: CardInfoControllerBinding get() = viewBinding as CardInfoControllerBinding

    // View

    override fun cardAction(): Observable<Unit> =
        epoxyController.onCardActionClicked()

    override fun cardClicked(): Observable<Unit> =
        epoxyController.onCardClicked()

    /**
     * The navigation intents go through debounceEvents; card clicks and card action clicks pass
     * through as they come.
     */
    override fun gotoGames(): Observable<Unit> =
        epoxyController.gotoGames().debounceEvents()

    override fun onSharedAccountsIntent(): Observable<Unit> =
        epoxyController.onSharedAccount().debounceEvents()

    override fun onSharedAccountMoreIntent(): Observable<Unit> =
        epoxyController.onSharedAccountMore().debounceEvents()

    override fun attachCardIntent(): Observable<Unit> =
        epoxyController.attachCardIntent().debounceEvents()

    /**
     * The dialog and refresh intents come from the controller's relay rather than the Epoxy one,
     * because the dialog and the error view are not list rows.
     */
    override fun dialogButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_DIALOG_POSITIVE_BUTTON)

    override fun dialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_DIALOG_DISMISSED)

    override fun refresh(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_REFRESH)

    // Renderer

    override fun initializeView(rootView: View) {
        binding.list.setController(epoxyController)
        binding.list.addItemDecoration(
            MarginIgnoreDecorator(
                resources!!.getDimensionPixelSize(R.dimen.dp16),
                Divider1Model_::class,
                ListButtonModelViewModel_::class
            )
        )

        // Retry emits EVENT_REFRESH, which the presenter sees through refresh().
        binding.error.retryButton.setOnClickListener {
            eventsRelay.accept(EVENT_REFRESH to Unit)
        }
    }

    /**
     * Built when the controller is constructed, with this controller as the renderer that receives
     * the dispatched changes.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun renderViewState(viewState: CardDetailsScreen.ViewState) {
        // The previous state is passed so the dispatcher can compare the two states.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderError(isErrorVisible: Boolean) {
        binding.error.priveledgesError.visibility = if (isErrorVisible) View.VISIBLE else View.GONE
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun renderList(listState: CardDetailsScreen.EpoxyListState?) {
        // A null list state leaves the Epoxy data as it is, so the last list stays on screen.
        listState?.let { epoxyController.setData(it) }
    }

    override fun renderDialog(dialogState: CardDetailsScreen.DialogState?) {
        // If the old dialog is still showing, its dismiss listener runs here and emits
        // EVENT_DIALOG_DISMISSED before the new dialog replaces it.
        bottomSheetDialog?.dismiss()
        shownDialogState = dialogState
        bottomSheetDialog = dialogState?.let {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(it.title)
                .setDescription(it.description)
                .setPositiveButton(it.buttonTitle) {
                    eventsRelay.accept(EVENT_DIALOG_POSITIVE_BUTTON to Unit)
                }
                .build().apply {
                    // This listener also runs when handleBack or onDestroy dismisses the dialog;
                    // onDestroyView removes it first.
                    setOnDismissListener {
                        eventsRelay.accept(EVENT_DIALOG_DISMISSED to Unit)
                    }
                    show()
                }
        }
    }

    override fun onDestroyView(view: View) {
        // The listener is removed before dismiss so that tearing down the view does not report a
        // dismissal to the presenter. The state is saved only if the dialog was showing at that
        // moment.
        bottomSheetDialog?.let {
            if (it.isShowing) restoredDialogState = shownDialogState
            it.setOnDismissListener(null)
            it.dismiss()
        }
        bottomSheetDialog = null
        super.onDestroyView(view)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        val state = restoredDialogState
        restoredDialogState = null
        // Example: a dialog is showing, the view is destroyed and later attached again; the saved
        // state goes back through renderDialog, which builds a new dialog with fresh listeners.
        if (bottomSheetDialog == null && state != null) renderDialog(state)
    }

    override fun onDestroy() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

    /**
     * While a dialog is showing, back dismisses it (its listener emits EVENT_DIALOG_DISMISSED) and
     * consumes the press; otherwise the base class handles it.
     */
    override fun handleBack(): Boolean =
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.dismiss()
            true
        } else {
            super.handleBack()
        }
}
