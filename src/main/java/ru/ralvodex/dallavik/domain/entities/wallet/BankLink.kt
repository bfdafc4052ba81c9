package ru.ralvodex.dallavik.domain.entities.wallet

/**
 * Entity represents the bank redirect URL
 * [id] - id of link representation
 * [url] - URL at the bank or bank-agent domain
 * [expireTimeout] - expire time
 */
data class BankLink(
    val id: Int,
    val url: String?,
    val expireTimeout: Long
)
