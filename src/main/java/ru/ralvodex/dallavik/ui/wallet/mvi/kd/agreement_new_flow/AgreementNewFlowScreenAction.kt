/*
 * Lists the two user actions of the agreement screen: cancel and accept.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow

sealed class AgreementNewFlowScreenAction {
    object Cancel: AgreementNewFlowScreenAction()
    object Accept: AgreementNewFlowScreenAction()
}
