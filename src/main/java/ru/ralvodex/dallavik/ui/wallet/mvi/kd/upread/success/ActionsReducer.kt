/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's new
 * state and optional deferred next action. Close is the only action, so the when expression has
 * one branch. Instances come from Builder: receiver must be called before build, or build throws
 * IllegalStateException.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<UpReadSuccessScreen.ViewState, ScreenAction> {

    override fun reduce(
        previousState: UpReadSuccessScreen.ViewState,
        action: ScreenAction
    ): Pair<UpReadSuccessScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
        is ScreenAction.Close -> actionReceiver.processClose(previousState, action)
    }

    class Builder {
        private var actionReceiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.actionReceiver = receiver
            return this
        }

        fun build(): ActionsReducer {
            return ActionsReducer(actionReceiver ?: throw IllegalStateException(
                "no target specified, use receiver Builder`s method to set it")
            )
        }
    }
}
