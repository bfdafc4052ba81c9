/*
 * Callback that receives the new on/off choice for adding a package.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

interface AddPackageListener {
    fun addPackage(addPacakge: Boolean)
}
