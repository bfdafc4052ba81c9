/*
 * Declares RefreshScreen, an Action subclass as a singleton object with no fields.
 */
package com.selsalix.ui_scan_and_go.coupons

object RefreshScreen : Action()
