/*
 * Tests whether a route path exactly equals the AuthorizedTabs route's path.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.ui.routing.SparRoute

internal object IsAuthorizedTabsPathPredicate : Function1<String, Boolean> {
  override fun invoke(path: String): Boolean = path == SparRoute.AuthorizedTabs.path
}
