/*
 * Pushes the biometry screen in switch-on mode within the presenter's scope, then passes the
 * action's route to the presenter's next-route relay. It returns the state it was built with,
 * unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.ui.routing.SparRoute

internal class CheckBiometryMandatoryCommand1(
    private val presenter: UpReadPresenter,
    private val currentState: ScreenAction?,
    private val action: ScreenAction.CheckBiometryMandatory
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        // The value push returns is invoked at once, so this call runs before the route reaches
        // the relay.
        presenter.router.push(
            SparRoute.KDBiometry(
                BiometricCase.SWITCH_ON
            ),
            RouteContext(presenter.params.scopeName)
        )()
        presenter.nextRouteRelay.accept(action.route)
        return currentState
    }
}
