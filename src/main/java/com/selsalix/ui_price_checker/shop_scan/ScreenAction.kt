/*
 * Sealed base type for screen actions, allowing exhaustive when checks.
 */
package com.selsalix.ui_price_checker.shop_scan

sealed class ScreenAction
