/*
 * Pairs a ScanMoreClickListener with a key through KeyedListener and passes each onScanClick
 * straight on to the wrapped listener, adding no behavior of its own.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ScanMoreClickListener
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener

class KeyedClickListener(key: Any,
                         listener: ScanMoreClickListener) : KeyedListener<ScanMoreClickListener>(key, listener), ScanMoreClickListener {
    override fun onScanClick() {
        listener.onScanClick()
    }
}
