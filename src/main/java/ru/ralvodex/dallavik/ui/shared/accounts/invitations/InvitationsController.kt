/*
 * Runs the invitations screen. Swipe refresh, each attach and list item clicks all go into one
 * events relay, and the presenter's intents are filtered out of it by key. The presenter is built
 * from the screen scope and the InvitationsKey. Each view state, together with the previous one,
 * goes to a dispatcher that targets this class as the Renderer. The render callbacks then update
 * the progress indicator and list, the toolbar title, a status dialog and a snackbar through the
 * view binding.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import app.dispatch3.MultiCallback
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.ui.core.utils.showSnackbar
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.adapter.InvitationsEpoxyController
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ActivityInvitationsBinding

import toothpick.config.Module
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute

class InvitationsController : ScopedMviController<
    InvitationsScreen.ViewState,
    InvitationsScreen.View,
    InvitationsPresenter
    >(),
    InvitationsScreen.View,
    InvitationsScreen.Renderer {

    // The dispatcher is bound to this controller, so the render* methods below receive what it
    // dispatches.
    private val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    // This cast only works after createViewBinding has produced an ActivityInvitationsBinding, so
    // it is valid only while the view exists.
    internal val binding get() = viewBinding as ActivityInvitationsBinding

    // Passing eventsRelay lets item clicks reach the same relay that the intent properties filter.
    private val epoxyController = InvitationsEpoxyController(eventsRelay)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return ActivityInvitationsBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        binding.controllerInvitationsToolbar.setNavigationOnClickListener { router.handleBack() }
        binding.controllerInvitationsList.setController(epoxyController)
        binding.controllerInvitationsSwipe.setOnRefreshListener(MultiCallback(this, 0))
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Pushing the refresh key on every attach makes onRefresh emit, so the list loads each
        // time the screen is shown, not only on swipe.
        eventsRelay.accept(EVENT_ON_REFRESH to Unit)
    }

    // InvitationView reports its clicks under the id of the tapped view
    override val onInvitationMarkIntent: Observable<InvitationModel>
        get() = eventsRelay.filterEvents(R.id.item_invitation_mark)

    override val onInvitationActionIntent: Observable<InvitationModel>
        get() = eventsRelay.filterEvents(R.id.item_invitation_action)

    override val onRefresh: Observable<Unit>
        get() = eventsRelay.filterEvents(EVENT_ON_REFRESH)

    // The key is cast to InvitationsKey so that its invitee and snack fields reach the presenter.
    override fun createPresenter(): InvitationsPresenter {
        return InvitationsPresenter(
            screenScope.getInstance(AppSchedulers::class.java),
            screenScope.getInstance(ResourceReader::class.java),
            screenScope.getInstance(DynamicResourceReader::class.java),
            screenScope.getInstance(ModelSharedAccount::class.java),
            screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            key() as InvitationsKey
        )
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {

            override val presenterClass: Class<*> = InvitationsPresenter::class.java

            /**
             * The screen scope is built with DomainSharedAccountModule.
             */
            override fun screenModules(): List<Module> {
                return listOf(
                    DomainSharedAccountModule()
                )
            }
        }
    }

    override fun renderViewState(viewState: InvitationsScreen.ViewState) {
        // The previous state goes along with the new one, so the dispatcher can compare the two.
        dispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderState(state: LceStateGeneric<List<InvitationModel>, String>?) {
        // Progress hides only when state is non-null and not loading. A null state, or isLoading
        // true, keeps it visible.
        binding.controllerInvitationsProgress.setVisibility(
            if (state?.isLoading == false) View.GONE else View.VISIBLE
        )

        if (state == null) {
            return
        }

        // The list is replaced only for content states. Loading and other states leave the last
        // data shown.
        if (state.isContent) {
            epoxyController.setData(state.asContent())
        }
    }

    override fun renderDialogModel(
        dialogModel: InvitationModel?,
        dialogTitle: CharSequence,
        dialogDescription: CharSequence,
        dialogButton: CharSequence
    ) {
        // A null model means no dialog, so nothing is inflated or shown.
        if (dialogModel == null) {
            return
        }

        // This throws if the controller has no activity, so it must be attached.
        val activity = activity!!
        val dialogLayoutRes = activity.layoutInflater.inflate(R.layout.dialog_invitation_mark, null)

        // REJECTED and EXPIRED use fixed string resources. Every other status uses the title and
        // description passed in by the presenter.
        when (dialogModel.status) {
            InvitationStatus.REJECTED -> {
                dialogLayoutRes.findViewById<TextView>(R.id.dialog_invitation_text)
                    .setText(R.string.invitation_status_rejected_text)

                dialogLayoutRes.findViewById<TextView>(R.id.dialog_invitation_title)
                    .setText(R.string.invitation_status_rejected_header)
            }
            InvitationStatus.EXPIRED -> {
                dialogLayoutRes.findViewById<TextView>(R.id.dialog_invitation_text)
                    .setText(R.string.invitation_status_expired_text)

                dialogLayoutRes.findViewById<TextView>(R.id.dialog_invitation_title)
                    .setText(R.string.invitation_status_expired_header)
            }
            else -> {
                dialogLayoutRes.findViewById<TextView>(R.id.dialog_invitation_text)
                    .setText(dialogDescription)

                dialogLayoutRes.findViewById<TextView>(R.id.dialog_invitation_title)
                    .setText(dialogTitle)
            }
        }

        // The button text always comes from dialogButton, whatever the status.
        dialogLayoutRes.findViewById<TextView>(R.id.dialog_invitation_button)
            .setText(dialogButton)

        val dialog = AlertDialog.Builder(activity)
            .setView(dialogLayoutRes)
            .create()

        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)

        // The listener is set after create() because it needs the dialog instance to dismiss it.
        dialogLayoutRes.findViewById<Button>(R.id.dialog_invitation_button)
            .setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    override fun renderToolbar(toolbarTitle: CharSequence) {
        binding.controllerInvitationsToolbar.title = toolbarTitle
    }

    override fun renderInvitee(invitee: String?, snackResId: Int?, snack: CharSequence?) {
        // A ready snack text wins. Otherwise snackResId is formatted with invitee only when both
        // are set. For example, snack null, snackResId set and invitee "a" gives
        // getString(snackResId, "a"). resources!! throws when detached.
        val snackText = snack ?: resources!!.let { res -> snackResId?.let { code -> invitee?.let { model -> res.getString(code, model) } } }
        // When no text results, no snackbar is shown.
        snackText?.let { showSnackbar(it.toString(), onDismiss = {}) }
    }

    private companion object {
        private const val EVENT_INVITATION_ACTION = 1001
        private const val EVENT_MARK_ITEM = 1002
        /**
         * onAttach and onRefresh share this key to pair the pushed Unit with its filter.
         */
        private const val EVENT_ON_REFRESH = 1003
    }
}
