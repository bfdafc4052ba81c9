/*
 * Holds shared constants: delays in milliseconds, a minimum payment sum, a two-field timer format,
 * the package entry id, payment type tags, a URL prefix and status strings.
 */
package com.selsalix.ui_scan_and_go.utils

const val FIVE_SECONDS = 5000L
/**
 * 177 000 ms is 3 000 ms less than THREE_MINUTES.
 */
const val TIME_TO_HIDE_ATTENTION = 177_000L
const val THREE_SECOND = 3_000L
const val ONE_SECOND: Long = 1000
const val THREE_MINUTES: Long = 180000
const val ERROR_HIDE_DELAY: Long = 2000
const val MINIMAL_PAYMENT_SUM: Int = 10
const val SWIPE_MENU_VISIBLE_PRODUCT = 1
const val TIMER_FORMAT = "%02d : %02d"
const val EMPTY_BUCKET = "0"
/**
 * infoAboutProductBucketState uses this id to take the package entry out of the product list.
 */
const val PACKAGE_ID: Long = 137808


const val SBP_CONST = "SBP"
const val POS_CONST = "POS"
const val SBP_URL_DETEKT_FLAG = "https://qr.nspk.ru"
const val BUCKET_ERROR_IGNORE = "Корзина сформирована и защищена от модификации."


const val WAIT = "WAIT"
const val SUCCESS = "SUCCESS"
const val ERROR = "ERROR"
