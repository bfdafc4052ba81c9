/*
 * Reports a dialog dismissal to the catalog controller's eventsRelay: kind 0 sends 8803 paired
 * with Unit, and any other kind sends 1012.
 */
package app.catalog.go

import android.content.DialogInterface
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogController

class GoCatalogDismissListener(
    val controller: GoCatalogController,
    val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> controller.eventsRelay.accept(8803 to Unit)
            else -> controller.eventsRelay.accept(1012 to Unit)
        }
    }
}
