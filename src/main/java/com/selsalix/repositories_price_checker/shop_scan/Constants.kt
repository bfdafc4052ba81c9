/*
 * Constants for recognising 13-character codes that start with '2' and for trimming six
 * characters.
 */
package com.selsalix.repositories_price_checker.shop_scan

const val CHAR_2 = '2'
const val CODE_LENGTH = 13

const val KG = "KG"

const val LAST_SIX = 6
