package com.selsalix.ui_scan_and_go.product

/**
 * The bucket total in the toolbar: opens the bucket, or reloads it after an error.
 */
object InfoCardClick : ScreenActions()
