/*
 * Declares the handlers that ActionsReducer calls for each agreement-screen action; each returns
 * the next view state plus a function that may yield a follow-up action or null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow

interface ActionReceiver {

    fun processAccept(
        previousState: AgreementScreenNewFlow.ViewState, action: AgreementNewFlowScreenAction.Accept
    ): Pair<AgreementScreenNewFlow.ViewState, () -> AgreementNewFlowScreenAction?>
    fun processCancel(
        previousState: AgreementScreenNewFlow.ViewState, action: AgreementNewFlowScreenAction.Cancel
    ): Pair<AgreementScreenNewFlow.ViewState, () -> AgreementNewFlowScreenAction?>
}
