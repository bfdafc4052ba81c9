/*
 * Declares ClearProductBucket, a payload-free singleton action routed to
 * processClearProductBucket.
 */
package com.selsalix.ui_scan_and_go.step_one

object ClearProductBucket: Action()
