package com.selsalix.ui_price_checker

/**
 * Sealed root of these actions, so a when over it can be exhaustive.
 */
sealed class ScreenAction
