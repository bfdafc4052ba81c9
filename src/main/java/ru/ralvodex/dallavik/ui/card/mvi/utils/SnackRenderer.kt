/*
 * Maps domain snacks to UI models with toUi and shows them on the router's top controller.
 */
package ru.ralvodex.dallavik.ui.card.mvi.utils

import javax.inject.Inject
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.ui.core.common.toUi
import ru.ralvodex.dallavik.ui.core.utils.showSnackbars
import ru.ralvodex.dallavik.ui.routing.SparRoute

class SnackRenderer @Inject constructor(
    private val router: Router<SparRoute, RouteContext>,
) {

    fun render(snacks: List<Snack>) {
        // The top controller is read at call time, so snacks appear on whatever screen is on top
        // then.
        router.topController.showSnackbars(snacks.map { it.toUi() })
    }
}
