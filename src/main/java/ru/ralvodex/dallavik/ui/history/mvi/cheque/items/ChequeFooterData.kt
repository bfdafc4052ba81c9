/*
 * Footer row content: a title resource, a raw value string, and an optional format resource and
 * colour resource.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque.items

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class ChequeFooterData(
    @StringRes val titleResourceId: Int,
    @StringRes val valueStringRes: Int? = null,
    val valueString: String,
    @ColorRes val valueColorRes: Int? = null
)
