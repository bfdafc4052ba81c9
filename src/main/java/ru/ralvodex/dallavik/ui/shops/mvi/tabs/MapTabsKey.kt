/*
 * Screen key for the shops map/list tabs. Its type defaults to a simple shop map, and it always
 * creates a MapTabsController.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

import android.os.Parcelable
import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
data class MapTabsKey(
    val type: MapType = MapType.SimpleShopType()
) : ScreenKey() {
    override fun createController(): Controller = MapTabsController()

    sealed class MapType : Parcelable {
        // Navigation stays off unless the caller asks for it.
        @Parcelize data class SimpleShopType(val enableNavigation: Boolean = false) : MapType()
        @Parcelize object DeliveryShopType : MapType()
    }
}
