/*
 * Gson-mapped user payload gathering profile info, accounts, forms, banners, messages, snacks,
 * required story and screens, recurrent banks and the bank link type into one value.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves it null; note that accounts
 * reads the singular key "account", and "banners" and "banner" are separate fields.
 */
data class User(
    @SerializedName("info")
    val info: List<NameValue>?,
    @SerializedName("account")
    val accounts: List<AccountResponseElement>?,
    @SerializedName("forms")
    val forms: List<FormsResponse>?,
    @SerializedName("banners")
    val banners: BannerResponse?,
    @SerializedName("banner")
    val banner: BannerElementResponse?,
    @SerializedName("messages")
    val messages: MessagesResponse?,
    @SerializedName("snacks")
    val snacks: SnackResponse?,
    @SerializedName("unread_snack_ids")
    val unreadSnackIds: List<Int>?,
    @SerializedName("required_story")
    val requiredStory: Int?,
    @SerializedName("required_screens")
    val requiredScreens: List<String>?,
    @SerializedName("recurrent_banks")
    val recurrentBanks: List<BankResponseElement>?,
    @SerializedName("bank_link_type")
    val bankLinkType: String?
)
