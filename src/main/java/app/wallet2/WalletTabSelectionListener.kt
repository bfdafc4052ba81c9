/*
 * Turns bottom-navigation selections into WalletTab values and pushes each one, paired with 0,
 * into controller.eventsRelay.
 */
package app.wallet2

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.ralvodex.dallavik.domain.entities.WalletTab
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs.WalletTabsController

class WalletTabSelectionListener(val controller: WalletTabsController) :
    BottomNavigationView.OnNavigationItemSelectedListener {


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val currentTab = when (item.itemId) {
            R.id.wallet_tab_main -> WalletTab.Main
            // From this path, History always starts with a null argument.
            R.id.wallet_tab_history -> WalletTab.History(null)
            R.id.wallet_tab_pay -> WalletTab.Pay
            R.id.wallet_tab_operations -> WalletTab.Operations
            R.id.wallet_tab_settings -> WalletTab.Settings
            else -> null
        }
        // Ids outside the five wallet tabs give null, so nothing is emitted.
        currentTab?.let {
            controller.eventsRelay.accept(0 to it)
        }
        // Returning true keeps the item shown as selected, even when no tab was emitted.
        return true
    }
}
