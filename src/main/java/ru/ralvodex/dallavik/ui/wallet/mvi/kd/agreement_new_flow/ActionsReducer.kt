/*
 * Routes each agreement-screen action to the matching ActionReceiver method and returns that
 * result as is. Instances come only from Builder, which needs a receiver before build.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<AgreementScreenNewFlow.ViewState, AgreementNewFlowScreenAction> {

    override fun reduce(
        previousState: AgreementScreenNewFlow.ViewState,
        action: AgreementNewFlowScreenAction
    ): Pair<AgreementScreenNewFlow.ViewState, () -> AgreementNewFlowScreenAction?> =
        when (action) {
            is AgreementNewFlowScreenAction.Accept -> receiver.processAccept(previousState, action)
            is AgreementNewFlowScreenAction.Cancel -> receiver.processCancel(previousState, action)
        }

    class Builder {
        var target: ActionReceiver? = null

        /**
         * If no receiver was set, build throws IllegalStateException with this message.
         */
        fun build(): ActionsReducer = ActionsReducer(checkNotNull(target) {
            "no target specified, use receiver Builder`s method to set it"
        })

        /**
         * Being infix, this allows `Builder() receiver handler`; a later call replaces an earlier
         * target.
         */
        infix fun receiver(receiver: ActionReceiver): Builder = apply {
            target = receiver
        }
    }
}
