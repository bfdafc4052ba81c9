/*
 * Routes each auth screen action to the matching ActionReceiver handler and returns that handler's
 * state-and-side-effect pair unchanged. The constructor is private, so instances come from
 * Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth

class ActionsReducer private constructor(
    /**
     * Receiver that every action is dispatched to, set through [Builder.receiver]
     */
    val receiver: ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.ActionReceiver
) : com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer<AuthScreen.ViewState, AuthScreenAction> {

    /**
     * The when has no else branch, so as an expression it must cover every subtype of
     * AuthScreenAction; adding an action type means adding a branch here and a handler in
     * ActionReceiver.
     */
    override fun reduce(
        previousState: AuthScreen.ViewState,
        action: AuthScreenAction
    ) = when (action) {
        is ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction.NoAction ->
            receiver.processNoAction(previousState, action)
        is ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction.PhoneUpdatedAction ->
            receiver.processPhoneUpdatedAction(previousState, action)
        is ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction.PhoneCompletedAction ->
            receiver.processPhoneCompletedAction(previousState, action)
        is ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction.ProfileFetched ->
            receiver.processProfileFetched(previousState, action)
        is ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction.PhoneConfirmedAction ->
            receiver.processPhoneConfirmedAction(previousState, action)
        is ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction.BackPressedAction ->
            receiver.processBackPressedAction(previousState, action)
        is ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction.AuthStateUpdateAction ->
            receiver.processAuthStateUpdateAction(previousState, action)
        is ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction.ClearError ->
            receiver.processClearError(previousState, action)
    }

    class Builder {

        private var target: ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.ActionReceiver? = null

        /**
         * Throws an IllegalStateException via error when receiver was never called, so a reducer
         * cannot be built without a receiver.
         */
        fun build(): ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.ActionsReducer =
            ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.ActionsReducer(
                receiver = target ?: error("no target specified, use receiver Builder`s method to set it")
            )

        /**
         * @see [ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.ActionReceiver]
         */
        fun receiver(receiver: ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.ActionReceiver) = apply {
            // Calling receiver again replaces the earlier target; apply returns the Builder so the
            // call can be chained before build.
            target = receiver
        }
    }
}
