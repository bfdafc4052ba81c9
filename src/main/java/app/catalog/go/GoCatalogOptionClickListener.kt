/*
 * On a view click, pushes an event pair onto the catalog controller's eventsRelay: EVENT_CATALOG
 * with Unit for kind 0, and 8801 with Unit for any other kind.
 */
package app.catalog.go

import android.view.View
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.EVENT_CATALOG
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController

class GoCatalogOptionClickListener(
    val controller: GoCatalogController,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> controller.eventsRelay.accept(EVENT_CATALOG to Unit)
            else -> controller.eventsRelay.accept(8801 to Unit)
        }
    }
}
