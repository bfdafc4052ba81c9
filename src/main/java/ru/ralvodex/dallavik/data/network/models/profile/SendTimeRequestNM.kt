/*
 * Request body that pairs a session and id with one extended attribute carrying a timestamp.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@Suppress("PropertyName")
data class SendTimeRequestNM(
    val SessionId: String,
    val id: String,
    val ExtendedAttribute: ExtendedAttributeNM
) {
    /**
     * Defaults are evaluated per instance, so DateTime holds the device's local clock at
     * construction, formatted without zone or offset.
     */
    @Suppress("PropertyName")
    data class ExtendedAttributeNM(
        val Type: Int = 3,
        val Key: String = "app_entry_date",
        val DateTime: String =
            DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now())
    )
}
