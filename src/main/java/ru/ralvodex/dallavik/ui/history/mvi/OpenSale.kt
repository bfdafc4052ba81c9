/*
 * Builds a click callback that resets navigation to the authorized tabs and then queues the
 * anniversary deeplink as pending.
 */
package ru.ralvodex.dallavik.ui.history.mvi

import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.history.anniversary.Anniversary
import ru.ralvodex.dallavik.ui.routing.SparRoute

fun openSaleScreen(router: Router<SparRoute, RouteContext>, deeplinksModel: DeeplinksModel): () -> Unit = {
  router.pushAndRemoveUntil(SparRoute.AuthorizedTabs) { false }.invoke()
  deeplinksModel.startPending(Anniversary.link)
}
