/*
 * Holds a profile update request: a session id plus one entity whose fields other than Id may be
 * null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import org.threeten.bp.LocalDate

data class UpdateProfileRequestNM(
    val SessionId: String,
    val Entity: EntityNM
) {
    /**
     * AllowEReciept defaults to false when omitted, but an explicit null is still accepted.
     */
    data class EntityNM(
        val Id: String,
        val LastName: String?,
        val FirstName: String?,
        val GenderCode: Int?,
        val BirthDate: LocalDate?,
        val EmailAddress: String?,
        val AllowEReciept: Boolean? = false
    )
}
