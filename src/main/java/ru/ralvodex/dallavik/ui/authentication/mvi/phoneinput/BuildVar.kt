/*
 * Produces an action command that carries the ForgotPassword screen action; the router argument is
 * not read.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput

import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router

fun commandForNonUniquePhone(router: Router<Route, RouteContext>) =
    actionCommand(ForgotPassword)
