/*
 * Parcelable screen key that stores the route's starting tab and creates WalletTabsController,
 * which reads the tab back through key<WalletTabsKey>().
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

import com.bluelinelabs.conductor.Controller

import kotlinx.android.parcel.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.ui.routing.SparRoute

@Parcelize
class WalletTabsKey(val tab: SparRoute.KDTabs.Tab) : ScreenKey() {
    override fun createController(): Controller {
        return WalletTabsController()
    }
}
