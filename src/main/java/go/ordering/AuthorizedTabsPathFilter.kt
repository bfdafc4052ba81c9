/*
 * A predicate object that is true only when the given path equals SparRoute.AuthorizedTabs.path.
 */
package go.ordering

import ru.ralvodex.dallavik.ui.routing.SparRoute

object AuthorizedTabsPathFilter : (String) -> Boolean {
    override fun invoke(path: String): Boolean {
        return path == SparRoute.AuthorizedTabs.path
    }
}
