/*
 * A sale is active while today, in the default zone, is not after endDate; startDate is not
 * checked.
 */
@file:JvmName("SaleKt")

package ru.ralvodex.dallavik.domain.entities.sale

import org.threeten.bp.LocalDate

fun Sale.saleIsActive(): Boolean {
    return LocalDate.now() <= endDate
}
