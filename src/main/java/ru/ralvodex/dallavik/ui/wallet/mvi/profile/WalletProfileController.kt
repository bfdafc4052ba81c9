/*
 * Hosts the wallet profile screen: it inflates the layout, wires the list controller and turns
 * clicks into event streams that the presenter reads through View. Toolbar, back, error-view and
 * dialog clicks are pushed into eventsRelay as id-to-Unit pairs and read back with filterEvents
 * using the same id. List clicks come straight from the epoxy controller's own observables. New
 * states arrive in renderViewState, which hands the new and previous state to a diff dispatcher
 * whose target is this renderer.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.biometric.di.DomainBiometricModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletSettingsInterceptorModule
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.WalletSettingsControllerBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.LogoutConfirmDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.Renderer
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.UserDataState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.UserProfileState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.View
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.ViewState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.WalletProfileState
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.WalletProfileEpoxyController
import toothpick.config.Module

// Event ids passed through the events relay
private const val ON_BACK_PRESSED = 1001
/**
 * These ids must stay distinct, because each View stream selects its events by id alone.
 */
private const val ON_REFRESH = 1002
private const val ON_LOGOUT_DIALOG_DISMISSED = 1003
private const val ON_LOGOUT_DIALOG_CONFIRMED = 1004

class WalletProfileController : ScopedMviController<ViewState, View, WalletProfilePresenter>(), Renderer, View {

    /**
     * The cast holds because createViewBinding inflates this binding type.
     */
    private val binding get() = viewBinding as WalletSettingsControllerBinding

    /**
     * Keeps the shown logout dialog so that a later hidden render or onDestroyView can dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Assigned in initializeView; the list-backed View observables read it, so requesting them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var epoxyController: WalletProfileEpoxyController

    /**
     * Built once with this controller as target, because renderViewState reuses it for every
     * state.
     */
    private val diffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return WalletSettingsControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: android.view.View) {
        binding.walletSettingsList.setRecycledViewPool(null)
        epoxyController = WalletProfileEpoxyController(resources!!)
        binding.walletSettingsList.setController(epoxyController)
        binding.walletSettingsList.setItemSpacingRes(R.dimen.dp1)
        // The toolbar navigation click and handleBack emit the same ON_BACK_PRESSED event, so both
        // reach the presenter through onBackPressed.
        binding.toolbar.setNavigationOnClickListener { eventsRelay.accept(ON_BACK_PRESSED to Unit) }
        binding.errorView.setRefreshButtonClickListener { eventsRelay.accept(ON_REFRESH to Unit) }
    }

    override fun onDestroyView(view: android.view.View) {
        // Dismissing here keeps the dialog from outliving the view; the dialog's dismiss listener
        // also emits ON_LOGOUT_DIALOG_DISMISSED at this point.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView(view)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val viewLayoutResource: Int = R.layout.wallet_settings_controller
            override val presenterClass: Class<WalletProfilePresenter> = WalletProfilePresenter::class.java
            /**
             * Dependency modules handed to the base controller for this screen; createPresenter
             * then resolves the presenter from screenScope.
             */
            override fun screenModules(): List<Module> = listOf(
                DomainWalletModule(),
                WalletInterceptorModule(),
                DomainWalletSettingsModule(),
                WalletSettingsInterceptorModule(),
                DomainBiometricModule()
            )
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The previous state goes along so the dispatcher can compare the two states.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun handleBack(): Boolean {
        eventsRelay.accept(ON_BACK_PRESSED to Unit)
        // Returning true consumes the back press, so what happens next depends only on how the
        // presenter handles ON_BACK_PRESSED.
        return true
    }

    // region Screen.Renderer
    override fun renderToolbar(toolbar: CharSequence) {
        binding.toolbar.title = toolbar
    }

    override fun renderWalletProfileState(walletProfileState: WalletProfileState) {
        val userProfileState = walletProfileState.userProfile
        val userDataState = walletProfileState.userData
        // The error view shows if either part failed; for example, a loaded profile with details
        // in Error still shows it. The list gets the state either way.
        val showErrorState = (userProfileState is UserProfileState.Error) || (userDataState is UserDataState.Error)
        binding.errorView.isVisible = showErrorState
        epoxyController.setData(walletProfileState)
    }

    override fun renderLogoutConfirmDialog(logoutConfirmDialog: LogoutConfirmDialog) {
        if (logoutConfirmDialog.isVisible) {
            // Pressing either button also closes the dialog, which fires the dismiss listener, so
            // a confirm emits ON_LOGOUT_DIALOG_CONFIRMED followed by ON_LOGOUT_DIALOG_DISMISSED.
            dialog = ThemedAlertDialogBuilder(activity!!)
                .setTitle(logoutConfirmDialog.title)
                .setMessage(logoutConfirmDialog.description)
                .setPositiveButton(logoutConfirmDialog.positiveButton) { _, _ ->
                    eventsRelay.accept(ON_LOGOUT_DIALOG_CONFIRMED to Unit)
                }
                .setNegativeButton(logoutConfirmDialog.negativeButton) { _, _ ->
                    eventsRelay.accept(ON_LOGOUT_DIALOG_DISMISSED to Unit)
                }
                .setOnDismissListener { eventsRelay.accept(ON_LOGOUT_DIALOG_DISMISSED to Unit) }
                .create()
                .also { it.show() }
        } else {
            // Dismissing here also fires the dismiss listener and emits
            // ON_LOGOUT_DIALOG_DISMISSED.
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun renderScrollToTop(scrollToTop: SingleEvent<Unit>?) {
        // Scrolls only when the event is non-null and getValue returns a non-null value.
        if (scrollToTop?.getValue() != null) {
            // The scroll waits until the next model build finishes, so position 0 refers to the
            // new list; the listener then removes itself, so it runs once per event.
            epoxyController.addModelBuildListener(object : OnModelBuildFinishedListener {
                override fun onModelBuildFinished(result: DiffResult) {
                    binding.walletSettingsList.layoutManager?.scrollToPosition(0)
                    epoxyController.removeModelBuildListener(this)
                }
            })
        }
    }

    // endregion


    override fun createPresenter(): WalletProfilePresenter = screenScope.getInstance(WalletProfilePresenter::class.java)

    // region Screen.View
    override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(ON_BACK_PRESSED)
    /**
     * Each stream filters eventsRelay by its own id, so only accepts made with the matching
     * constant reach its subscriber.
     */
    override fun onRefresh(): Observable<Unit> = eventsRelay.filterEvents(ON_REFRESH)

    override fun onLogoutDialogConfirmed(): Observable<Unit> = eventsRelay.filterEvents(ON_LOGOUT_DIALOG_CONFIRMED)
    override fun onLogoutDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(ON_LOGOUT_DIALOG_DISMISSED)

    /**
     * Unlike the streams above, these clicks come from epoxyController's own observables and never
     * pass through eventsRelay.
     */
    override fun onExpandCollapseUserInfoClicked(): Observable<Unit> {
        return epoxyController.expandCollapseUserInfo()
    }

    override fun onFaqClicked(): Observable<Unit> {
        return epoxyController.onFaq()
    }

    override fun onLogoutClicked(): Observable<Unit> {
        return epoxyController.onLogout()
    }

    // endregion
}
