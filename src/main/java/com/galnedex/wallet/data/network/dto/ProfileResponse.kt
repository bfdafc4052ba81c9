/*
 * Gson model of the profile reply, nested from user and banners down to the button and action of
 * each registration step.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Wallet profile: the user's phone, the profile banners and the registration progress, if any.
 */
data class ProfileResponse(
    @SerializedName("user")
    val user: UserBlock,
    @SerializedName("banners")
    val banners: BannerResponse,
    @SerializedName("registration_progress")
    val registrationProgress: RegistrationProgressBlock?
) {
    /**
     * Only the phone number of the user is carried.
     */
    data class UserBlock(
        @SerializedName("phone")
        val phone: String
    )

    /**
     * The progress header and its steps; any of the three may be absent.
     */
    data class RegistrationProgressBlock(
        @SerializedName("name")
        val name: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("steps")
        val steps: List<Step>?
    )

    /**
     * number and isFinished have non-nullable types, while description and button may be absent.
     */
    data class Step(
        @SerializedName("number")
        val number: Int,
        @SerializedName("is_finished")
        val isFinished: Boolean,
        @SerializedName("description")
        val description: String?,
        @SerializedName("button")
        val button: Button?
    )

    /**
     * The text and action of a step's button, both nullable.
     */
    data class Button(
        @SerializedName("text")
        val text: String?,
        @SerializedName("action")
        val action: Action?
    )

    /**
     * Both type and value stay raw strings.
     */
    data class Action(
        @SerializedName("type")
        val type: String?,
        @SerializedName("value")
        val value: String?
    )
}
