/*
 * Holds one cheque's line items together with its rating, offline flag, link, fd and date.
 */
package ru.ralvodex.dallavik.domain.entities.history

data class ChequeDetails(
    val cheque: List<ChequeElement>,
    val evaluation: Int?,
    val isOffline: Boolean,
    val chequeUrl: String?,
    val fd: String?,
    val date: String?
)
