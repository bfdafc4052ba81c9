/*
 * Callback that resets navigation to the authorized tabs and then starts the pending card success
 * deeplink.
 */
package app.intents

import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

class CardSuccessNavigation(
  private val router: Router<SparRoute, RouteContext>,
  private val deeplinksModel: DeeplinksModel
) : Function0<Unit> {
  override fun invoke() {
    // pushAndRemoveUntil returns an action, which is run at once, before the deeplink starts.
    router.pushAndRemoveUntil(SparRoute.AuthorizedTabs, predicate = FalseStringPredicate).invoke()
    deeplinksModel.startPending("card/success")
  }
}
