package com.galnedex.wallet.ext

import java.util.Calendar
import java.util.Date

/**
 * The current moment as a Date; each read gives a new one.
 */
val DATE_INSTANCE: Date
    get() = Calendar.getInstance().time

/**
 * The current moment in epoch milliseconds; each read gives a new value.
 */
val TIME_INSTANCE: Long
    get() = Calendar.getInstance().timeInMillis

/**
 * Marks a branch that deliberately does nothing.
 */
val doNothing: Unit = Unit
