package com.galnedex.wallet.domain.forms

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * How date fields of the wallet forms are written in their text value, e.g. "2024-03-31".
 */
val FORM_FIELD_TIMESTAMP_FORMATTER = SimpleDateFormat("yyyy-MM-dd", Locale.US)
