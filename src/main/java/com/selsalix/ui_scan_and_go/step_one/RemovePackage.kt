/*
 * Singleton Action with no payload; every reference is the same object.
 */
package com.selsalix.ui_scan_and_go.step_one

object RemovePackage: Action()
