package ru.ralvodex.dallavik.domain.entities.wallet

/**
 * Entity represents a result of bank account linkage
 * [link] - represents the URL that must be visited by user to finish the linkage
 */
data class BankAccountLinkageResult(
    val link: BankLink?
)
