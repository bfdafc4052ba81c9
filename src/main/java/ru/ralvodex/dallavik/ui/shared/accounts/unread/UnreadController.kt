/*
 * Shows the shared account's pending invitations and turns taps into presenter intents. Button
 * clicks and list-row taps go onto eventsRelay as (code, payload) pairs, and the
 * newInvitationIntent and openInvitationIntent streams pick them out by code. The presenter is
 * built from the screen scope and emits view states. renderViewState hands each new state, with
 * the previous one, to a diff dispatcher whose target is this controller as UnreadScreen.Renderer.
 * The binding works only while the view made by createViewBinding exists.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.unread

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
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.UnreadControllerBinding
import ru.ralvodex.dallavik.ui.shared.accounts.unread.adapter.UnreadInvitationsEpoxyController
import toothpick.config.Module

/**
 * The pending invitations of the shared account: tapping one opens it for acceptance, the button
 * sends a new invitation instead.
 */
class UnreadController : ScopedMviController<
    UnreadScreen.ViewState,
    UnreadScreen.View,
    UnreadPresenter
    >(),
    UnreadScreen.View,
    UnreadScreen.Renderer {

    // The target is this controller in its UnreadScreen.Renderer role, which supplies renderState
    // and renderTexts below.
    private val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    // Casts the base class's viewBinding on every read, so it only works while the view made by
    // createViewBinding exists.
    private val binding get() = viewBinding as UnreadControllerBinding

    // The invitation views report the tapped view's id with the invitation
    private val epoxyController = UnreadInvitationsEpoxyController(eventsRelay)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        UnreadControllerBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        binding.unreadControllerToolbar.setNavigationOnClickListener { router.handleBack() }
        binding.unreadControllerList.setController(epoxyController)
        // The button pushes EVENT_NEW_INVITATION with a Unit payload, which is the code
        // newInvitationIntent filters on.
        binding.unreadControllerButton.setOnClickListener { eventsRelay.accept(EVENT_NEW_INVITATION to Unit) }
    }

    override val newInvitationIntent: Observable<Unit>
        get() = eventsRelay.filterEvents(EVENT_NEW_INVITATION)

    // Uses the same relay as the button, and the rows report R.id.item_invitation_action as their
    // code. That id must not equal EVENT_NEW_INVITATION, or the two streams would mix.
    override val openInvitationIntent: Observable<InvitationModel>
        get() = eventsRelay.filterEvents(R.id.item_invitation_action)

    override fun createPresenter(): UnreadPresenter {
        // The Router is fetched from the scope by its raw class, hence the unchecked cast to
        // Router<SparRoute, RouteContext>; the other four dependencies come from screenScope as
        // they are.
        @Suppress("UNCHECKED_CAST")
        return UnreadPresenter(
            screenScope.getInstance(AppSchedulers::class.java),
            screenScope.getInstance(ResourceReader::class.java),
            screenScope.getInstance(DynamicResourceReader::class.java),
            screenScope.getInstance(ModelSharedAccount::class.java),
            screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>
        )
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {

            override val presenterClass: Class<*> = UnreadPresenter::class.java

            override fun screenModules(): List<Module> = listOf(
                DomainSharedAccountModule()
            )
        }
    }

    override fun renderViewState(viewState: UnreadScreen.ViewState) {
        dispatcher.dispatch(viewState, previousViewState)
    }

    // Worked cases: null or a loading state shows only the progress. Any other state hides the
    // progress and shows the content. Only a content state replaces the list, so a state that is
    // neither loading nor content keeps the last list on screen.
    override fun renderState(state: LceStateGeneric<List<InvitationModel>, String>?) {
        // Nothing loaded yet counts as loading
        val isLoading = state == null || state.isLoading
        binding.unreadControllerProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.unreadControllerContent.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (state != null && state.isContent) {
            epoxyController.setData(state.content)
        }
    }

    override fun renderTexts(title: CharSequence, description: CharSequence, button: CharSequence) {
        binding.unreadControllerHeader.text = title
        binding.unreadControllerSub.text = description
        binding.unreadControllerButton.text = button
    }

    private companion object {
        const val EVENT_NEW_INVITATION = 1001
    }
}
