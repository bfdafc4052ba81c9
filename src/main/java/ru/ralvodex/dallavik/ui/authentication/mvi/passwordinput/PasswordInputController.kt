/*
 * Screen controller for entering a password in several authentication scenarios, wiring Android
 * views to an MVI presenter. User actions reach the presenter through the intent methods. View
 * clicks and text changes come straight from RxBinding. Back presses, dialog results and snackbar
 * dismissals go through eventsRelay as numbered events, and each intent method filters by its own
 * number. View states return through renderViewState, and the render methods update the views. The
 * key's scenario decides both the input filters and which delegate implementation the scope binds
 * for the presenter.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

import android.content.DialogInterface
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.authentication.AuthScenarioType
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.R
import ru.ralvodex.dallavik.ui.authentication.mvi.databinding.PasswordInputControllerBinding
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputLoginDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputPresenterDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputRecoveryDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputRegistrationDelegate
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import toothpick.config.Module

class PasswordInputController : ScopedMviController<PasswordInputScreen.ViewState, PasswordInputScreen.View, PasswordInputPresenter>(),
    PasswordInputScreen.View,
    PasswordInputScreen.Renderer {

    /**
     * Built with this controller as its target; renderViewState hands it each new state together
     * with the previous one.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Casts, on each access, the binding that createViewBinding inflated.
     */
    private val binding: PasswordInputControllerBinding
        get() = viewBinding as PasswordInputControllerBinding

    /**
     * Kept so a later render with the dialog hidden, or onDestroy, can dismiss the dialog
     * currently shown.
     */
    private var confirmationDialog: AlertDialog? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        PasswordInputControllerBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        binding.passwordInputControllerToolbar.setNavigationOnClickListener { handleBack() }
        key<PasswordInputKey>().let {
            // Only Registration and PasswordRecovery get the 50-character cap and the space
            // filter; Login and the other scenarios accept any input.
            if (it.authScenarioType == AuthScenarioType.Registration || it.authScenarioType == AuthScenarioType.PasswordRecovery) {
                binding.passwordInputControllerEditText.filters = arrayOf(InputFilter.LengthFilter(50), InputFilterWithoutSpace())
            }
        }
    }

    /**
     * Closes a shown confirmation dialog before teardown; as with any dismissal, its listener then
     * emits event 3.
     */
    override fun onDestroy() {
        confirmationDialog?.dismiss()
        confirmationDialog = null
        super.onDestroy()
    }

    /**
     * Returning true always consumes back here, so leaving the screen depends on how the presenter
     * handles the event 4 that backPressed delivers.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(4 to Unit)
        return true
    }

    /**
     * Event 0 is emitted only when the error snackbar from renderLceState is dismissed.
     */
    override fun passwordErrorDismissed(): Observable<Unit> = eventsRelay.filterEvents(0)

    override fun forgetPasswordIntent(): Observable<Unit> =
        binding.passwordInputForgetPasswordButton.clicks()

    /**
     * Emits the full text on each change; RxBinding's textChanges also emits the current text on
     * subscription.
     */
    override fun passwordUpdated(): Observable<String> =
        binding.passwordInputControllerEditText.textChanges().map { it.toString() }

    override fun restorePasswordIntent(): Observable<Unit> =
        binding.passwordInputControllerRestorePasswordButton.clicks()

    override fun savePasswordIntent(): Observable<Unit> =
        binding.passwordInputControllerSaveButton.viewClicks()

    override fun backPressed(): Observable<Unit> =
        eventsRelay.filterEvents(4)

    /**
     * Event 1 comes only from the positive button of the confirmation dialog.
     */
    override fun confirmedBackNavigation(): Observable<Unit> =
        eventsRelay.filterEvents(1)

    /**
     * Event 3 comes from the dialog's dismiss listener, so it follows every close, whatever caused
     * it.
     */
    override fun confirmationDialogClosed(): Observable<Unit> =
        eventsRelay.filterEvents(3)

    /**
     * Dependencies come from screenScope, so the delegate resolved here is the scenario-specific
     * class bound in screenBindings.
     */
    override fun createPresenter(): PasswordInputPresenter =
        PasswordInputPresenter(
            screenScope.getInstance(AppSchedulers::class.java),
            screenScope.getInstance(ProfileModel::class.java),
            screenScope.getInstance(PasswordInputPresenterDelegate::class.java),
            @Suppress("UNCHECKED_CAST")
            (screenScope.getInstance(Router::class.java) as Router<Route, RouteContext>),
            screenScope.getInstance(AnalyticsService::class.java),
            screenScope.getInstance(ModelOnboardings::class.java),
            key<PasswordInputKey>()
        )

    /**
     * Describes this screen's scope: the presenter class, the profile module and the
     * scenario-based bindings.
     */
    override fun createScopedConfig(): ScopedConfig =
        object : ScopedConfig {

            override val presenterClass: Class<PasswordInputPresenter>
                get() = PasswordInputPresenter::class.java

            override fun screenModules(): List<Module> = listOf(
                DomainProfileModule()
            )

            override fun screenBindings(): ToothpickModuleBindings =
                object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        val passwordScenario = key<PasswordInputKey>().authScenarioType
                        // Example: a key with TwoFactorAuth binds PasswordInputRecoveryDelegate,
                        // the same as PasswordRecovery; any other scenario adds no delegate
                        // binding.
                        when (passwordScenario) {
                            AuthScenarioType.Registration -> module.bind(PasswordInputPresenterDelegate::class.java).to(PasswordInputRegistrationDelegate::class.java).singleton()
                            AuthScenarioType.Login -> module.bind(PasswordInputPresenterDelegate::class.java).to(PasswordInputLoginDelegate::class.java).singleton()
                            AuthScenarioType.TwoFactorAuth,
                            AuthScenarioType.PasswordRecovery -> module.bind(PasswordInputPresenterDelegate::class.java).to(PasswordInputRecoveryDelegate::class.java).singleton()
                            else -> Unit
                        }
                    }
                }
        }

    override fun renderViewConfig(viewConfig: PasswordInputScreen.ViewState.ViewConfig) {
        with (binding) {
            // The subtitle string is formatted with the fixed argument 6.
            passwordInputControllerSubtitle.text = resources!!.getString(viewConfig.subtitleResId, 6)
            passwordInputControllerSaveButton.text = resources!!.getString(viewConfig.buttonTitleResId)
            // Both reset buttons share the single resetPasswordIsVisible flag.
            passwordInputControllerRestorePasswordButton.isVisible = viewConfig.resetPasswordIsVisible
            passwordInputForgetPasswordButton.isVisible = viewConfig.resetPasswordIsVisible
        }
    }

    override fun renderSendButtonState(isSendButtonEnabled: Boolean) {
        binding.passwordInputControllerSaveButton.isEnabled = isSendButtonEnabled
    }

    override fun renderRestorePasswordButtonState(isRestorePasswordButtonEnabled: Boolean) {
        binding.passwordInputControllerRestorePasswordButton.isEnabled = isRestorePasswordButtonEnabled
    }

    override fun renderEditTextState(isEditTextEnabled: Boolean) {
        binding.passwordInputControllerEditText.isEnabled = isEditTextEnabled
    }

    override fun renderViewState(viewState: PasswordInputScreen.ViewState) {
        // previousViewState, supplied by the base controller, is passed so the dispatcher can
        // compare it with the new state.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderConfirmationDialog(isConfirmationDialogVisible: Boolean) {
        // Each true render builds and shows a new dialog and overwrites the reference to any
        // earlier one.
        if (isConfirmationDialogVisible) {
            confirmationDialog = ThemedAlertDialogBuilder(activity!!)
                .setMessage(R.string.password_input_back_confirmation_dialog_title)
                .setPositiveButton(R.string.password_input_back_confirmation_dialog_yes) { _: DialogInterface, _: Int -> eventsRelay.accept(1 to Unit) }
                .setNegativeButton(R.string.password_input_back_confirmation_dialog_no, null)
                .setOnDismissListener {
                    // Fires on every close, so event 3 also follows the positive button's event 1,
                    // a Cancel tap or a programmatic dismiss.
                    eventsRelay.accept(3 to Unit)
            }.create()
            confirmationDialog?.show()
        } else {
            // Hiding the dialog through state also triggers the dismiss listener, so event 3 is
            // emitted here as well.
            confirmationDialog?.dismiss()
            confirmationDialog = null
        }
    }

    override fun renderLceState(state: LceStateGeneric<Unit, String>) {
        // Checks run in order, so an error state wins over loading; the error message must be
        // non-null whenever isError holds.
        when {
            state.isError -> {
                // The snackbar's callback emits event 0 for passwordErrorDismissed, and the save
                // button's progress is cleared.
                showErrorSnackbar(state.error!!) { eventsRelay.accept(0 to Unit) }
                binding.passwordInputControllerSaveButton.apply {
                    showProgress = false
                }
            }
            state.isLoading -> {
                binding.passwordInputControllerSaveButton.apply {
                    showProgress = true
                }
            }

            // Content only clears the spinner; no other view changes here on success.
            state.isContent -> binding.passwordInputControllerSaveButton.apply { showProgress = false }
        }
    }
}
