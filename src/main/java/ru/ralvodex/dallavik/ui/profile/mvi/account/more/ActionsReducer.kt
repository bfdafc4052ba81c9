/*
 * Routes each ScreenAction to the matching ActionReceiver method. Instances can only be made
 * through Builder, because the constructor is private.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreScreen.ViewState

class ActionsReducer private constructor(
        val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
    override fun reduce(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
        // This when must cover every subclass of the sealed ScreenAction, so adding an action
        // requires a new branch here and a new receiver method.
        return when (action) {
            is NoAction -> receiver.processNoAction(previousState, action)
        }
    }

    class Builder {
        private var receiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.receiver = receiver
            return this
        }

        /**
         * Throws IllegalStateException if receiver() was not called before build().
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                    receiver = checkNotNull(receiver) { "no target specified, use receiver Builder`s method to set it" }
            )
        }
    }
}
