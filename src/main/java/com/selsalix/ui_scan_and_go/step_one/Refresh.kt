package com.selsalix.ui_scan_and_go.step_one

/**
 * Swipe-to-refresh and the follow-up of a package removal: the bucket items are loaded again.
 */
object Refresh : Action()
