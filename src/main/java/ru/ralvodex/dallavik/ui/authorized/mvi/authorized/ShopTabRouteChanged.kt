/*
 * Screen action reporting that the shop tab's route changed to the given SparRoute.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import ru.ralvodex.dallavik.ui.routing.SparRoute

data class ShopTabRouteChanged(val state: SparRoute) : ScreenAction()
