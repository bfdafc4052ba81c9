/*
 * Wraps an AddPackageListener together with a key through KeyedListener and forwards each
 * addPackage call, with its flag unchanged, to the wrapped listener.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.AddPackageListener
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener

class KeyedAddPackageListener(
    key: Any,
    listener: AddPackageListener
) : KeyedListener<AddPackageListener>(key, listener), AddPackageListener {
    override fun addPackage(addPacakge: Boolean) {
        listener.addPackage(addPacakge)
    }

}
