/*
 * Turns bottom-navigation taps into AuthorizedTab values and passes them to a callback. Each of
 * the five menu ids maps to a config key through ConfigTabMapper, and an unknown id produces no
 * callback.
 */
package ru.ralvodex.dallavik.ui.authorized

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.ui.authorized.mvi.R
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.mapper.ConfigTabMapper

class AuthorizedTabsNavigationItemSelectedListener(
    private val onItemSelectedCallback: (tab: AuthorizedTab) -> Unit,
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = when (item.itemId) {
            R.id.authorized_tabs_1 -> ConfigTabMapper.mapConfigTab("card")
            R.id.authorized_tabs_2 -> ConfigTabMapper.mapConfigTab("sales")
            R.id.authorized_tabs_3 -> ConfigTabMapper.mapConfigTab("shops")
            R.id.authorized_tabs_4 -> ConfigTabMapper.mapConfigTab("services")
            R.id.authorized_tabs_5 -> ConfigTabMapper.mapConfigTab("purchase_list")
            else -> null
        }
        tab?.let { onItemSelectedCallback(it) }
        // Returning true marks the tapped item as selected, even when the id was unknown and the
        // callback did not run.
        return true
    }
}
