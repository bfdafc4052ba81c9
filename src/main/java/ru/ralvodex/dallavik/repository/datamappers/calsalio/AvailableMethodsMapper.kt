/*
 * Converts a network payment-method record into the domain Method by copying its enabled flag and
 * pay method.
 */
package ru.ralvodex.dallavik.repository.datamappers.calsalio

import ru.ralvodex.dallavik.data.network.models.sag_items.payment.MethodNM
import ru.ralvodex.dallavik.domain.entities.calsalio.Method

fun MethodNM.toDomainModel(): Method = Method(
    isEnabled = isEnabled,
    payMethod = payMethod
)
