package ru.ralvodex.dallavik.domain.entities.wallet

/**
 * Entity represents the result of bank linking process
 * [status] - the final status of linkage
 * [finalStoryId] - id of final story screen that should be shown to the user as a final result
 */
data class BankLinkageResult(
    val status: BankLinkageStatus,
    val finalStoryId: Int?
)
