/*
 * Declares AddPackage, a payload-free singleton action handled by processAddPackage.
 */
package com.selsalix.ui_scan_and_go.step_one

object AddPackage: Action()
