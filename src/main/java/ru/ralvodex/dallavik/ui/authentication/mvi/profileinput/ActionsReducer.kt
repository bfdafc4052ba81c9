/*
 * Routes each profile input action to its ActionReceiver handler and returns that handler's pair
 * unchanged. reduce keeps no state of its own, so all behavior lives in the receiver. Instances
 * can only come from Builder, which needs a receiver before build.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen.ViewState

/**
 * The private constructor means callers must create instances through Builder.
 */
class ActionsReducer private constructor(
        private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
    /**
     * This when is an expression with no else branch, so it must cover every ScreenAction subtype.
     * A new action type will not compile until it gets a branch here and a matching receiver
     * method.
     */
    override fun reduce(
            previousState: ViewState,
            action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> = when (action) {
        is UpdateFirstName -> receiver.processUpdateFirstName(previousState, action)
        is UpdateSecondName -> receiver.processUpdateSecondName(previousState, action)
        is UpdateGender -> receiver.processUpdateGender(previousState, action)
        is UpdateBirthday -> receiver.processUpdateBirthday(previousState, action)
        is UpdateListState -> receiver.processUpdateListState(previousState, action)
        is UpdateInitLceState -> receiver.processUpdateInitLceState(previousState, action)
        is UpdateForm -> receiver.processUpdateForm(previousState, action)
        is InitDataRequest -> receiver.processInitDataRequest(previousState, action)
        is UpdateProfile -> receiver.processUpdateProfile(previousState, action)
        is UpdateOnboardingState -> receiver.processUpdateOnboardingState(previousState, action)
        is SaveProfile -> receiver.processSaveProfile(previousState, action)
        is UpdateSaveLceState -> receiver.processUpdateSaveLceState(previousState, action)
        is FocusChanged -> receiver.processFocusChanged(previousState, action)
        is TextChanged -> receiver.processTextChanged(previousState, action)
        is ValidateProfile -> receiver.processValidateProfile(previousState, action)
        is DismissError -> receiver.processDismissError(previousState, action)
        is ProfileInputSkip -> receiver.processProfileInputSkip(previousState, action)
        is ClearFocus -> receiver.processClearFocus(previousState, action)
    }

    class Builder {
        /**
         * Stays null until receiver is called.
         */
        private var target: ActionReceiver? = null

        /**
         * error throws IllegalStateException when no receiver was set. For example,
         * Builder().build() fails, while Builder().receiver(r).build() returns a reducer that
         * delegates to r.
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                    target
                    ?: error("no target specified, use receiver Builder`s method to set it")
            )
        }

        /**
         * apply returns this Builder, so calls can chain; a second call replaces the earlier
         * receiver.
         */
        fun receiver(receiver: ActionReceiver) = apply {
            target = receiver
        }
    }
}
