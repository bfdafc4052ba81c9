/*
 * Pushes the pair 9911 to Unit onto the catalog controller's eventsRelay on each click, and both
 * kind branches send this same pair.
 */
package app.catalog.go

import android.view.View
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController

class GoCatalogClickListener(
    val controller: GoCatalogController,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> controller.eventsRelay.accept(9911 to Unit)
            else -> controller.eventsRelay.accept(9911 to Unit)
        }
    }
}
