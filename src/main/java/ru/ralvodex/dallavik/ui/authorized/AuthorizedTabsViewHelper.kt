/*
 * Links AuthorizedTab values with bottom-menu item ids and sets the menu's visibility and titles.
 * getTabResIdByTab reverses the id-to-key mapping that the navigation listener uses. The other two
 * methods change menu items in place.
 */
package ru.ralvodex.dallavik.ui.authorized

import android.view.Menu
import androidx.annotation.IdRes
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.ui.authorized.mvi.R
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.mapper.ConfigTabMapper

object AuthorizedTabsViewHelper {
    /**
     * Each branch compares against a freshly mapped tab, so a match depends on AuthorizedTab
     * equality. A tab that matches none of the five keys gives 0, which is not a usable resource
     * id.
     */
    @IdRes
    fun getTabResIdByTab(tab: AuthorizedTab): Int = when (tab) {
        ConfigTabMapper.mapConfigTab("sales") -> R.id.authorized_tabs_2
        ConfigTabMapper.mapConfigTab("card") -> R.id.authorized_tabs_1
        ConfigTabMapper.mapConfigTab("services") -> R.id.authorized_tabs_4
        ConfigTabMapper.mapConfigTab("shops") -> R.id.authorized_tabs_3
        ConfigTabMapper.mapConfigTab("purchase_list") -> R.id.authorized_tabs_5
        else -> 0
    }

    fun initializeMenu(menu: Menu) {
        // An item is hidden only when its key string is empty, and otherwise its visibility is
        // left unchanged.
        if ("card".isEmpty()) menu.findItem(R.id.authorized_tabs_1).isVisible = false
        if ("sales".isEmpty()) menu.findItem(R.id.authorized_tabs_2).isVisible = false
        if ("shops".isEmpty()) menu.findItem(R.id.authorized_tabs_3).isVisible = false
        if ("services".isEmpty()) menu.findItem(R.id.authorized_tabs_4).isVisible = false
        if ("purchase_list".isEmpty()) menu.findItem(R.id.authorized_tabs_5).isVisible = false
    }

    fun renderToolbar(
        titlesList: List<CharSequence>,
        menu: Menu
    ) {
        // An empty list leaves every title unchanged. A non-empty list needs at least five entries
        // because index 4 is read, so a list of one to four entries throws
        // IndexOutOfBoundsException. Index 2 is never read, and item 5 keeps its title.
        if (titlesList.isNotEmpty()) {
            menu.findItem(R.id.authorized_tabs_1).apply {
                title = titlesList[0]
            }
            menu.findItem(R.id.authorized_tabs_2).apply {
                title = titlesList[1]
            }
            menu.findItem(R.id.authorized_tabs_3).apply {
                title = titlesList[3]
            }
            menu.findItem(R.id.authorized_tabs_4).apply {
                title = titlesList[4]
            }
        }
    }


}
