/*
 * Sends each welcome-screen action to the matching ActionReceiver method, so the state changes
 * live in the receiver and this reducer only dispatches. An instance comes only from Builder,
 * which needs a receiver set before build.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
      private val receiver: ActionReceiver
) : BaseActionsReducer<WelcomeScreen.ViewState, ScreenAction> {

    override fun reduce(
          previousState: WelcomeScreen.ViewState,
          action: ScreenAction
    ): Pair<WelcomeScreen.ViewState, (() -> ScreenAction?)?> {
        // No else branch is needed because ScreenAction is sealed, so adding a new subclass stops
        // this from compiling until it gets a branch and a receiver method.
        return when (action) {
              is ShowOnboardins -> receiver.processShowOnboardins(previousState, action)
              is UpdateDynamicTexts -> receiver.processUpdateDynamicTexts(previousState, action)
              is ShowPhoneAuth -> receiver.processShowPhoneAuth(previousState, action)
              is ShowVkAuth -> receiver.processShowVkAuth(previousState, action)
          }
    }

    class Builder {
        private var receiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.receiver = receiver
            return this
        }

        /**
         * Throws IllegalStateException if receiver() was never called.
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                  receiver ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
            )
        }
    }
}
