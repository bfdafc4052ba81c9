/*
 * Declares ScreenActions as a sealed base class with an empty body.
 */
package com.selsalix.ui_scan_and_go.product

sealed class ScreenActions {

}
