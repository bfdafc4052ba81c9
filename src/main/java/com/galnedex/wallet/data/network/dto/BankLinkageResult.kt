/*
 * Gson-mapped linkage outcome that holds a status string and an optional final_story_id integer.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class BankLinkageResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("final_story_id")
    val finalStoryId: Int?
)
