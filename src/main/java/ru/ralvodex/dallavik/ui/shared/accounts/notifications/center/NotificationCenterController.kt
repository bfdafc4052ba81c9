/*
 * Renders the notification center screen and turns user input into intent streams for its
 * presenter. List items, the toolbar, swipe-to-refresh, the retry button and snackbars push pairs
 * of event code and payload into eventsRelay. Each intent property filters that relay by one code,
 * and some of them also debounce it. Each new view state goes to renderViewState, which passes it
 * with previousViewState to a dispatcher that targets this controller's render methods. The
 * presenter is built from instances of the screen scope, which is configured with
 * DomainSharedAccountModule.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.notifications.NotificationType
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.staterenderer.LceStateRenderer
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ControllerNotificationCenterBinding
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.adapter.NotificationsEpoxyController
import ru.ralvodex.dallavik.ui.shared.accounts.shared.Progressable

import toothpick.config.Module
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute

class NotificationCenterController
    : ScopedMviController<NotificationCenterView.ViewState, NotificationCenterView.View, NotificationCenterPresenter>(),
    NotificationCenterView.View, NotificationCenterView.Renderer {

    // This controller is the target, so each dispatched state ends up in the render methods below.
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    // The epoxy controller is given eventsRelay, so item clicks feed the same filtered streams as
    // the rest of the screen.
    private val notificationsController = NotificationsEpoxyController(eventsRelay)

    // The cast matches the binding that createViewBinding inflates, so this works only while the
    // view exists.
    private val binding
        get() = viewBinding as ControllerNotificationCenterBinding

    override fun initializeView(rootView: View) {

        // A safe call on activity means a tap while the controller is detached does nothing.
        binding.controllerNotificationToolbar
            .setNavigationOnClickListener { activity?.onBackPressed() }

        binding.controllerNotificationList.setController(notificationsController)

        // Pull-to-refresh sends code 3000, the same code as the error view's retry button, and
        // onRefreshIntent reads both.
        binding.controllerNotificationSwipe
            .setOnRefreshListener { eventsRelay.accept(3000 to Unit) }

        // The list's RecyclerView is handed to the observer so it can act on the list whenever the
        // adapter's data changes.
        notificationsController.adapter.registerAdapterDataObserver(
            ScrollToTopChangeItemPositionAdapterListener(binding.controllerNotificationList)
        )
    }

    // attachToParent is false, so the returned root is not added to container here.
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ControllerNotificationCenterBinding.inflate(inflater, container, false)

    override fun renderDialogModel(
        dialogModel: InvitationModel?,
        dialogTitle: CharSequence,
        dialogDescription: CharSequence,
        dialogButton: CharSequence
    ) {
        // A null model shows no dialog, and a non-null model with the activity detached throws at
        // the !!.
        dialogModel?.let {
            activity!!.showInvitationDialog(
                dialogModel,
                dialogTitle,
                dialogDescription,
                dialogButton
            )
        }
    }

    override fun renderToolbar(toolbarTitle: CharSequence) {
        binding.controllerNotificationToolbar.run {
            title = toolbarTitle
        }
    }

    override fun renderDeletedNotification(deletedNotification: String?) {
        // Only whether the value is non-null matters here, because the text itself is never shown.
        deletedNotification?.let {
            view!!.showDeletedSnackBar {
                // The snackbar's action sends code 3004, which cancelNotificationRemoval reads.
                eventsRelay.accept(3004 to Unit)
            }
        }
    }

    override fun renderNothingPlaceholder(nothingPlaceholder: CharSequence) {
        binding.controllerNotificationNothingPlaceholder.run {
            text = nothingPlaceholder
        }
    }

    // The list is rebuilt from previousViewState's content and marks at most the invitation being
    // checked. For example, while loading with checkingInvitation id "a", only the INVITATION item
    // with id "a" gets progress true. If the previous state has no content, nothing is rendered,
    // and the error snackbar is not shown either.
    override fun renderInvitationState(invitationCheckState: LceStateGeneric<InvitationModel, String>?) {
        invitationCheckState?.let {
            previousViewState?.state?.asContent()?.let { notifications ->
                notificationsController.setData(notifications.map { notification ->
                    Progressable(
                        notification,
                        it.isLoading && notification.type == NotificationType.INVITATION && notification.id == previousViewState?.checkingInvitation?.id
                    )
                })

                if (invitationCheckState.isError) {
                    // The snackbar gets an empty action, so it only reports the error.
                    showErrorSnackbar(invitationCheckState.asError()) {}
                }
            }
        }
    }

    override fun renderState(state: LceStateGeneric<List<INotification>, String>?) {
        state?.let {
            // The placeholder shows only for loaded content that is an empty list.
            binding.controllerNotificationNothingPlaceholder.visibility =
                if (state.isContent && state.asContent()!!.isEmpty()) View.VISIBLE else View.GONE

            // Once the initial load is complete, the list stays visible across later loading or
            // error states. Before that, a first Loading state hides both the list and the
            // placeholder.
            binding.controllerNotificationList.visibility =
                if (previousViewState?.initialLoadComplete == true || (state.isContent && state.asContent()!!.isNotEmpty())) View.VISIBLE else View.GONE

            if (state.isContent) {
                // Each notification is wrapped through Progressable.content and replaces any
                // progress flags set by renderInvitationState.
                notificationsController.setData(state.asContent()!!.map(Progressable.Companion::content))
            }
            binding.controllerNotificationSwipe.isRefreshing = state.isLoading
        }
    }

    override fun renderUrl(url: String?, inChrome: Boolean) {
        url?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (inChrome) {
                intent.setPackage("com.android.chrome")
            }
            // FLAG_ACTIVITY_NEW_TASK opens the link in its own task, and inChrome limits
            // resolution to the Chrome package.
            activity!!.startActivity(intent)
        }
    }

    override fun createPresenter(): NotificationCenterPresenter {
        return NotificationCenterPresenter(
            screenScope.getInstance(AppSchedulers::class.java),
            screenScope.getInstance(ResourceReader::class.java),
            screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            screenScope.getInstance(ModelSharedAccount::class.java),
            screenScope.getInstance(DynamicResourceReader::class.java),
            screenScope.getInstance(DeeplinksModel::class.java),
            screenScope.getInstance(AnalyticsService::class.java)
        )
    }

    override fun renderViewState(viewState: NotificationCenterView.ViewState) {
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        // The scope is keyed by the presenter class and adds the shared-account domain module for
        // this screen.
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass = NotificationCenterPresenter::class.java

            override fun screenModules(): List<Module> {
                return listOf(DomainSharedAccountModule())
            }
        }
    }

    override fun createStateRenderHelpers(): List<StateRenderer<NotificationCenterView.ViewState>> {
        // The renderer toggles the swipe and progress views with the ids given here, using the
        // mapped state.
        return listOf(
            LceStateRenderer(
                R.id.controller_notification_swipe,
                R.id.controller_notification_progress,
                { state ->
                    // once the first load is done, the swipe indicator replaces the full-screen progress
                    state.state?.let { if (state.initialLoadComplete) LceStateGeneric.Content(null) else it }
                        ?: LceStateGeneric.Loading(null)
                },
                { errorView, _ ->
                    errorView.button.setOnClickListener { eventsRelay.accept(3000 to Unit) }
                }
            )
        )
    }

    // The stream is debounced, so repeated refresh triggers with code 3000 in quick succession
    // collapse.
    override val onRefreshIntent: Observable<Unit>
        get() = eventsRelay
            .filterDebounced(3000)

    // A plain filter is used without debounce, so every tap on undo reaches the presenter.
    override val cancelNotificationRemoval: Observable<Unit>
        get() = eventsRelay
            .filterEvents(3004)

    // The payload is the id of the notification to remove, sent under code 3003.
    override val onRemoveNotification: Observable<String>
        get() = eventsRelay
            .filterEvents(3003)

    // Mark-all-read events with code 3002 pass through without debounce.
    override val onMarkAllRead: Observable<Unit>
        get() = eventsRelay
            .filterEvents(3002)

    // InvitationView reports its clicks under the id of the tapped view
    override val onInvitationActionIntent: Observable<INotification>
        get() = eventsRelay
            .filterDebounced(R.id.item_invitation_action)

    // Mark taps come from the invitation item's mark view id, debounced, and carry the
    // InvitationModel.
    override val onInvitationMarkIntent: Observable<InvitationModel>
        get() = eventsRelay
            .filterDebounced(R.id.item_invitation_mark)

    // Message clicks with code 2003 are debounced and carry the clicked notification.
    override val onMessageAction: Observable<INotification>
        get() = eventsRelay
            .filterDebounced(2003)

    // Update-required clicks with code 2002 are debounced and carry no payload.
    override val onUpdateRequiredAction: Observable<Unit>
        get() = eventsRelay.filterDebounced(2002)

    // Observable.never means this view never emits a single-notification read intent.
    override val onMarkNotificationRead: Observable<String>
        get() = Observable.never<String>()

}
