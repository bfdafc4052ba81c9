/*
 * Routes each screen action to the matching ActionReceiver method, so the reducer holds no logic
 * of its own and returns whatever the receiver returns. The constructor is private, so an instance
 * comes only from Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileScreen.ViewState

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
    override fun reduce(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The when is exhaustive over the sealed ScreenAction, so adding a subclass breaks
        // compilation here until a branch and a receiver method are added. Each branch passes the
        // smart-cast action to the handler.
        return when (action) {
            is ScreenAction.BackPressed -> actionReceiver.processBackPressed(previousState, action)
            is ScreenAction.Logout -> actionReceiver.processLogout(previousState, action)
            is ScreenAction.Refresh -> actionReceiver.processRefresh(previousState, action)
            is ScreenAction.LogoutDialogConfirmed -> actionReceiver.processLogoutDialogConfirmed(previousState, action)
            is ScreenAction.LogoutDialogDismissed -> actionReceiver.processLogoutDialogDismissed(previousState, action)
            is ScreenAction.ExpandCollapseUserInfo -> actionReceiver.processExpandCollapseUserInfo(previousState, action)
            is ScreenAction.Faq -> actionReceiver.processFaq(previousState, action)
            is ScreenAction.ProfileDetailsState -> actionReceiver.processProfileDetailsState(previousState, action)
            is ScreenAction.ProfileState -> actionReceiver.processProfileState(previousState, action)
        }
    }

    class Builder {
        private var receiver: ActionReceiver? = null

        fun build(): ActionsReducer {
            // Calling build before receiver throws IllegalStateException.
            return ActionsReducer(receiver ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it"))
        }

        /**
         * Returns the same builder through apply so calls can be chained; calling it again
         * replaces the earlier receiver.
         */
        fun receiver(receiver: ActionReceiver) = apply {
            this.receiver = receiver
        }
    }
}
