package com.galnedex.wallet.interactors.account

import java.util.Locale

/**
 * Top-level, so it is built once and shared by every caller.
 */
val russianLocale = Locale("ru", "RU")
