/*
 * Runs as a no-argument callback that pushes a biometric case with a card_scope route context,
 * then a route, into the presenter's relays.
 */
package app.card.listeners

import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.routing.SparRoute

class CardRouteAction(
    val presenter: CardPresenter,
    val biometricCase: BiometricCase,
    val route: SparRoute
) : () -> Unit {

    override fun invoke() {
        // Sent before the route, so swapping the two lines changes which relay emits first.
        presenter.biometricRouteRelay.accept(biometricCase to RouteContext("card_scope"))
        presenter.sparRouteRelay.accept(route)
    }
}
