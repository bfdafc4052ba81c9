/*
 * Moshi maps a form group's JSON keys onto this class; only the group name and description are
 * nullable.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

/**
 * pageId is a plain integer, not checked against any page here.
 */
data class FormGroupResponse(
        @Json(name = "id")
        val id: Int,

        @Json(name = "number")
        val number: Int,

        @Json(name = "group_name")
        val groupName: String?,

        @Json(name = "group_description")
        val groupDescription: String?,

        @Json(name = "page_id")
        val pageId: Int
)
