/*
 * Models a shop with its partner, optional contact and location details, and opening hours given
 * both as a flat day list and grouped per week day. Nearly every field besides id, activity flag,
 * name and partner may be null, so callers must handle missing data.
 */
package ru.ralvodex.dallavik.domain.entities.shops

data class Shop(
    val id: String,
    val isActive: Boolean,
    val name: String,
    val partner: Partner,
    val description: String?,
    val address: String?,
    val phone: String?,
    val latitude: Double?,
    val longitude: Double?,
    val daySchedule: List<DaySchedule>?,
    val weekSchedule: List<WeekSchedule>?,
    val cityName: String?,
    val iconUrl: String?
) {
    data class Partner(
        val name: String
    ) {
        // Compares by exact runtime class rather than instanceof
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Partner

            if (name != other.name) return false

            return true
        }

        /**
         * Hashes only the name, so partners that are equal by name always share a hash.
         */
        override fun hashCode(): Int {
            return name.hashCode()
        }
    }

    /**
     * Day label and its opening windows may each be absent.
     */
    data class WeekSchedule(
        val day: String?,
        val daySchedule: List<DaySchedule>?
    )

    data class DaySchedule(
        val openTime: String?,
        val closeTime: String?
    )
}
