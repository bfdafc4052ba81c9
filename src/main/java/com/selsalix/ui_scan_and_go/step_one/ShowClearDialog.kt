/*
 * Singleton Action with no payload, shared by every use.
 */
package com.selsalix.ui_scan_and_go.step_one

object ShowClearDialog: Action()
