/*
 * Maps a form's JSON description through Gson keys into an optional title, a page count, and lists
 * of pages, groups and fields.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

/**
 * The page_count key is read as a separate number, and nothing here ties it to the size of the
 * pages list.
 */
data class FormElementResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("page_count")
    val pageCount: Int,
    @SerializedName("pages")
    val pages: List<FormPageResponse>,
    @SerializedName("groups")
    val groups: List<FormGroupResponse>,
    @SerializedName("fields")
    val fields: List<FormFieldResponse>
)
