/*
 * Maps a selected bottom navigation item to an UnauthorizedTab and sends it on the tabs
 * controller's eventsRelay with event id 0. Unrecognised item ids send nothing.
 */
package unauthorized.tabs

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab
import ru.ralvodex.dallavik.ui.unauthorized.mvi.R
import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.UnauthorizedTabsController

class UnauthorizedTabsListener(
  private val tabsController: UnauthorizedTabsController
) : BottomNavigationView.OnNavigationItemSelectedListener {
  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // with returns the when result, so the ?.let below gets either the tab or null.
    with(tabsController) {
      when (item.itemId) {
        R.id.unauthorized_tabs_login -> UnauthorizedTab.LOGIN
        R.id.unauthorized_tabs_sale -> UnauthorizedTab.SALES
        R.id.unauthorized_tabs_map -> UnauthorizedTab.MAP
        R.id.unauthorized_tabs_help -> UnauthorizedTab.HELP
        else -> null
      }
    }?.let { tabsController.eventsRelay.accept(0 to it) }
    // Returns true even for unknown ids, so the navigation view still shows the tapped item as
    // selected.
    return true
  }
}
