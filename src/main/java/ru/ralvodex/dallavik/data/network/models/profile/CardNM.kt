/*
 * Describes one card, with balances kept as strings and nested level and write-off models; every
 * field is nullable, so callers must handle absent values.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class CardNM(
    val id: String?,
    val external_id: String?,
    val number: String?,
    val is_virtual: Boolean?,
    val status_code: String?,
    val master_active_balance: String?,
    val active_balance: String?,
    val balance: String?,
    val level: LoyaltyLevelNM?,
    val nearest_write_off: NearestWriteOffNM?
)
