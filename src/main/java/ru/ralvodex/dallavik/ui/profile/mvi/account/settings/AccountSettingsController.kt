/*
 * Hosts the account settings screen: it inflates the layout, gets its presenter from a screen
 * scope built with DomainSharedAccountModule, and exposes user intents as Observables filtered by
 * integer key out of the shared eventsRelay. Rows drawn by AccountSettingsEpoxyController, the
 * toolbar, the error view and the delete dialog all push (key, payload) pairs into that relay.
 * Presenter state comes back through renderViewState, which hands the new and previous state to a
 * diff dispatcher aimed at this controller. Deleting the account needs renderDialog to have run
 * first, because the delete intent depends on the dialog builder it stores.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.listeners.DualPurposeAdapter
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.ui.core.common.ErrorView
import ru.ralvodex.dallavik.ui.core.staterenderer.LceStateRenderer
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.showSnackbar
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.AccountSettingsControllerBinding
import toothpick.config.Module

class AccountSettingsController : ScopedMviController<AccountSettingsScreen.ViewState, AccountSettingsScreen.View, AccountSettingsPresenter>(), AccountSettingsScreen.View, AccountSettingsScreen.Renderer {

  /**
   * The controller itself is the target, since it implements AccountSettingsScreen.Renderer.
   */
  private val diffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
  /**
   * Shares eventsRelay, so row clicks built there (keys 2101 to 2106 and 1011) surface here as
   * intents.
   */
  private val epoxyController = AccountSettingsEpoxyController(eventsRelay)

  /**
   * Set by renderDialog and shown only from onDeleteAccount; it stays null until renderDialog
   * runs.
   */
  private var dialogBuilder: AlertDialog.Builder? = null
  /**
   * Read by onDeleteAccount. It is true only while the dialog's positive button re-sends the
   * delete click.
   */
  private var dialogShown = false
  /**
   * The invitations, invite and members rows emit 2103, 2104 and 2102 from the epoxy controller.
   */
  override val onInvitationsIntent: Observable<Unit> = eventsRelay.filterDebounced(2103)
  override val onInviteIntent: Observable<Unit> = eventsRelay.filterDebounced(2104)
  override val onMembersIntent: Observable<Unit> = eventsRelay.filterDebounced(2102)

  /**
   * Casts the binding made by createViewBinding, so it is only valid while that view binding
   * exists.
   */
  internal val binding: AccountSettingsControllerBinding
    get() = viewBinding as AccountSettingsControllerBinding

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      /**
       * These modules go into the screen scope that createPresenter later resolves
       * AccountSettingsPresenter from.
       */
      override fun screenModules(): List<Module> = listOf(DomainSharedAccountModule())
      override val presenterClass: Class<*> = AccountSettingsPresenter::class.java
      override val screenScopeName: String? = "AccountSettings"
    }
  }

  override fun createPresenter(): AccountSettingsPresenter {
    return screenScope.getInstance(AccountSettingsPresenter::class.java)
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
    return AccountSettingsControllerBinding.inflate(inflater, container, false)
  }

  override fun createStateRenderHelpers(): List<StateRenderer<AccountSettingsScreen.ViewState>> {
    // Switches between the list and the progress view using the state's viewState field; on error
    // it puts the message into the ErrorView.
    return listOf(
        LceStateRenderer(
            R.id.account_settings_controller_list,
            R.id.account_settings_controller_progress,
            { state: AccountSettingsScreen.ViewState -> state.viewState },
            { v: ErrorView, e: String ->
              v.textView.text = e
              v.button.setText(R.string.refresh_uppercase)
              // Retry sends the same refresh event (2107, false) as onAttach, so onRefresh emits
              // it too.
              v.button.setOnClickListener {
                eventsRelay.accept(2107 to false)
              }
            }
        ))
  }

  // The remove-account click only passes once the confirmation dialog was accepted
  override val onDeleteAccount: Observable<Unit>
    get() = eventsRelay
        .filter { it.first == 2101 }
        .map {
          // The first delete click only opens the dialog and is dropped. Accepting sets
          // dialogShown and re-sends 2101, which then passes. The flag is cleared after
          // acceptance once the re-sent click has passed, so later clicks show the dialog again.
          // Before renderDialog runs, the builder is
          // null and the click is lost. This map runs once per subscriber.
          if (!dialogShown) dialogBuilder?.show()
          dialogShown
        }
        .filter { it }
        .map { Unit }


  override fun initializeView(rootView: View) {
    with(binding) {
      accountSettingsControllerList.setController(epoxyController)
      accountSettingsControllerToolbar.setNavigationOnClickListener { eventsRelay.accept(2108 to Unit) }
      accountSettingsControllerSwipe.setOnRefreshListener(DualPurposeAdapter(this@AccountSettingsController, 0))
    }
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    // Every attach emits 2107 with false, so onRefresh delivers false each time the view is
    // attached.
    eventsRelay.accept(2107 to false)
  }

  override val onMoreIntent: Observable<Unit>
    get() = eventsRelay.filterDebounced(2106)

  override val onChangeCheck: Observable<Boolean>
    get() = eventsRelay.filterEvents(2105)

  override val onRefresh: Observable<Boolean>
    get() = eventsRelay.filterEvents(2107)

  override fun renderViewState(viewState: AccountSettingsScreen.ViewState) {
    // previousViewState comes from the base class; passing both states lets the dispatcher compare
    // them.
    diffDispatcher.dispatch(viewState, previousViewState)
  }

  override val onExitScreen: Observable<Unit>
    get() = eventsRelay.filterDebounced(2108)

  override fun renderAccountState(
      accountState: SharedAccountState,
      isSharingCheques:Boolean?,
      numberOfParticipants: Int,
      addMembersText: String?,
      mainCard: CharSequence,
      deleteCard: CharSequence,
      membersText: CharSequence,
      invitationsText: CharSequence,
      inviteText: CharSequence,
      accessOperationsText: CharSequence,
      aboutText: CharSequence,
      familyAccount: CharSequence
  ) {
    // Wraps the arguments into a new ViewState only to feed the list; buildModels rebuilds every
    // row from it.
    epoxyController.setData(
        AccountSettingsScreen.ViewState(
            accountState = accountState,
            isSharingCheques = isSharingCheques,
            mainCard = mainCard,
            deleteCard = deleteCard,
            numberOfParticipants = numberOfParticipants,
            membersText = membersText,
            invitationsText = invitationsText,
            addMembersText = addMembersText,
            inviteText = inviteText,
            accessOperationsText = accessOperationsText,
            aboutText = aboutText,
            familyAccount = familyAccount
        )
    )
  }

  override fun renderToolbar(toolbarTitle: CharSequence) {
    binding.accountSettingsControllerToolbar.title = toolbarTitle
  }

  override val onCreateAccount: Observable<Unit>
    get() = eventsRelay.filterDebounced(1011)

  override fun renderDialog(dialogTitle: CharSequence,
                            dialogDescription: CharSequence,
                            dialogButtonDelete: CharSequence,
                            dialogButtonNo: CharSequence) {
    // activity!! throws if the controller has no activity. The dialog is only built here;
    // onDeleteAccount shows it on a delete click.
    dialogBuilder = ThemedAlertDialogBuilder(activity!!)
        .setTitle(dialogTitle)
        .setMessage(dialogDescription)
        .setPositiveButton(dialogButtonDelete) { _, _ ->
          dialogShown = true
          eventsRelay.accept(2101 to Unit)
          dialogShown = false
        }
        .setNegativeButton(dialogButtonNo) { _, _ ->
          dialogShown = false
        }
  }

  override fun renderSnack(snackError: String?) {
    // A null error means there is nothing to report, so there is no snack and no exit.
    if (snackError == null) return

    showSnackbar(
        message = snackError,
        onDismiss = {}
    )
    // After the snack, this sends exit event 2108, the same key the toolbar's navigation click
    // sends, so onExitScreen emits.
    eventsRelay.accept(2108 to Unit)
  }

}
