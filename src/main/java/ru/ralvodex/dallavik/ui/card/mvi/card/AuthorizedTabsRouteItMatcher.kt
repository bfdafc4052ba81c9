/*
 * Predicate that is true only for a route name exactly equal to the AuthorizedTabs path.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.ui.routing.SparRoute

val authorizedTabsRouteItMatcher = { it: String -> it == SparRoute.AuthorizedTabs.path }
