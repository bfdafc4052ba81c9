package com.selsalix.ui_price_checker.shop_scan

import android.os.Bundle

/**
 * Request keys under which the scanner's dialogs report back, and the keys of their results.
 */
const val PROCUCT_CODE_DIALOG_KEY = ProductCodeDialog.TAG
const val PRODUCT_CODE_DIALOG_RESULT_KEY = "PRODUCT_CODE_DIALOG_RESULT"
const val PERMISSION_DIALOG_KEY = PermissionsDialog.TAG
const val PERMISSION_DIALOG_RESULT_KEY = "PERMISSION_DIALOG_RESULT"

/**
 * Receives a dialog's result: the request key it was registered under and the result bundle.
 */
fun interface OnDialogEventListener {
    fun onDialogEvent(requestKey: String, result: Bundle)
}
