/*
 * Year and day of month that build PeriodPartPicker's fallback maximum date.
 */
@file:JvmName("PeriodPartPickerKt")

package ru.ralvodex.dallavik.ui.core.items

const val CENTURY_NEXT = 2100

const val FIRST_DAY = 1
