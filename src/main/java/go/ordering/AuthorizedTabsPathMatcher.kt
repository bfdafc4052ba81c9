/*
 * Returns true only for a path string identical to SparRoute.AuthorizedTabs.path.
 */
package go.ordering

import ru.ralvodex.dallavik.ui.routing.SparRoute

object AuthorizedTabsPathMatcher : (String) -> Boolean {
    override fun invoke(path: String): Boolean =
        path == SparRoute.AuthorizedTabs.path
}
