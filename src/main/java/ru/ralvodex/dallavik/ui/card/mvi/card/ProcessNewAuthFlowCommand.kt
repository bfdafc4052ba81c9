/*
 * Navigates to the given route in the card_scope context unless the router's current route name
 * already equals the KDConfirmAuth path, and returns the preset result either way.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute

internal class ProcessNewAuthFlowCommand<T>(private val result: T, private val presenter: CardPresenter, private val route: SparRoute) :
    (() -> T) {
  override fun invoke(): T {
    // Only the route name is compared, so the passed route plays no part in this check.
    if (presenter.router.currentRouteName() != SparRoute.KDConfirmAuth("", "").path) {
      presenter.router.pushOrPopTo(route, RouteContext("card_scope")).invoke()
    }
    return result
  }
}
