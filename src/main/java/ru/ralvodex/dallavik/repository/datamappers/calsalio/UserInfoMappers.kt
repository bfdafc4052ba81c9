/*
 * Builds a domain UserInfo that holds only the email from the network response.
 */
package ru.ralvodex.dallavik.repository.datamappers.calsalio

import ru.ralvodex.dallavik.data.network.models.sag_items.payment.UserInfoNM
import ru.ralvodex.dallavik.domain.entities.calsalio.UserInfo

fun UserInfoNM.toDomainModel(): UserInfo = UserInfo(
        email
)
