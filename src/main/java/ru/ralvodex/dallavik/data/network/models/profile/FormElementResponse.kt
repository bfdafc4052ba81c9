/*
 * Moshi fills this from a form payload, with pages, groups and fields as three flat lists.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

/**
 * pageCount is read separately from the pages list; nothing here keeps it equal to pages.size.
 */
data class FormElementResponse(
    @Json(name = "title")
    val title: String?,

    @Json(name = "page_count")
    val pageCount: Int,

    @Json(name = "type")
    val type: String,

    @Json(name = "pages")
    val pages: List<FormPageResponse>,

    @Json(name = "groups")
    val groups: List<FormGroupResponse>,

    @Json(name = "fields")
    val fields: List<FormFieldResponse>
)
