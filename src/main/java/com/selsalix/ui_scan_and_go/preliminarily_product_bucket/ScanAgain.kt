/*
 * An action with no data, signalling a return to scanning.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

object ScanAgain : Action()
