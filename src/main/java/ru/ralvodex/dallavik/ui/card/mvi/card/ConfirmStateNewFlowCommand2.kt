/*
 * Renders any snacks carried by a ConfirmStateNewFlow, then takes exactly one navigation step:
 * KDUpRead, biometry before KDAccount, or KDAccount directly.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.ui.routing.SparRoute

internal class ConfirmStateNewFlowCommand2(val result: Any?,
                                           val action: ConfirmStateNewFlow,
                                           val isAuthorized: Boolean,
                                           val presenter: CardPresenter) : () -> Any? {
    override fun invoke(): Any? {
        // Null snacks skip rendering entirely; empty snacks are rendered but not reported as
        // shown.
        action.snacks?.let {
            presenter.snackRenderer.render(it)
            if (it.isNotEmpty()) {
                presenter.walletSettingsModel.notifySnackShown(it)
            }
        }
        // KDUpRead needs both a non-null form status and authorization; its flag is true when
        // pinExistsState is -1.
        if (action.formStatus != null && isAuthorized) {
            presenter.router.push(SparRoute.KDUpRead(action.params, action.pinExistsState == -1)).invoke()
        } else if (action.pinExistsState == -1) {
            presenter.runBiometryWithNextRoute(BiometricCase.SWITCH_ON, SparRoute.KDAccount).invoke()
        } else {
            presenter.router.push(SparRoute.KDAccount).invoke()
        }
        return result
    }
}
