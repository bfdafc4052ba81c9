/*
 * Singleton Action with no payload, so equality is identity.
 */
package com.selsalix.ui_scan_and_go.step_one

object ScanAgain: Action()
