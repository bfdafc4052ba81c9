/*
 * Integer tags that the product bucket controller pairs with Unit in eventsRelay and then filters
 * on to split out one stream per intent.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

// Event ids passed through the controller's events relay
object ViewIds {
   const val scan_again = 10015
   const val button_continue = 10016
   const val system_back = 10017
   const val item_clear_bucket = 10018
   const val dialog_button_cancel = 10019
   const val dialog_button_clear = 10020
   const val swipe_refresh_bucket = 10021
   const val dialog_clear_dismiss = 100011
}
