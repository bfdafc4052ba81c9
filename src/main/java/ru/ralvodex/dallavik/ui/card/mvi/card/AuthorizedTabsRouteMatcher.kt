/*
 * Matches a route name by exact equality with the AuthorizedTabs path.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.ui.routing.SparRoute

val authorizedTabsRouteMatcher = { routeName: String -> routeName == SparRoute.AuthorizedTabs.path }
