/*
 * Helpers for converting seconds to milliseconds, extracting an RSA key body, and removing dashes,
 * spaces and parentheses from strings.
 */
package com.galnedex.wallet.interactors

import kotlin.math.roundToLong

const val MSEC_IN_SEC = 1000L
const val RSA_KEY_PREFIX = "-----BEGIN RSA PUBLIC KEY-----"
const val RSA_KEY_SUFFIX = "-----END RSA PUBLIC KEY-----"

/**
 * Seconds to milliseconds, rounded: 1.5 gives 1500, and 0.0004 gives 0.
 */
val Double.timeFromPython get() = (this * MSEC_IN_SEC).roundToLong()

/**
 * Removes the header, footer and all newlines, then trims, leaving the bare key body.
 */
fun String.extractRSA() = replace(RSA_KEY_PREFIX, "")
    .replace(RSA_KEY_SUFFIX, "")
    .replace("\n", "")
    .trim()

fun String.strip() = replace("-", "")
    .replace(" ", "")
    .replace("(", "")
    .replace(")", "")
