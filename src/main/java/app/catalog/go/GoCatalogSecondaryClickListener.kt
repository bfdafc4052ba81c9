/*
 * On a view click, pushes an event pair onto the catalog controller's eventsRelay: EVENT_SHOP_INFO
 * with Unit for kind 0, and 8802 with Unit for every other kind.
 */
package app.catalog.go

import android.view.View
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.EVENT_SHOP_INFO
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController

class GoCatalogSecondaryClickListener(
    val controller: GoCatalogController,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> controller.eventsRelay.accept(EVENT_SHOP_INFO to Unit)
            else -> controller.eventsRelay.accept(8802 to Unit)
        }
    }
}
