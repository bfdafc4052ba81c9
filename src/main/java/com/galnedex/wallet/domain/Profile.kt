/*
 * Builds a domain Profile from a profile response: it copies the user's phone, converts banners
 * with toBannerAccount and nests the registration progress. A separate mapper turns each detail
 * field into a ProfileDetail, in response order.
 */
package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.ProfileDetailResponse
import com.galnedex.wallet.data.network.dto.ProfileResponse

/**
 * registrationProgress is null when the response sends none.
 */
data class Profile(
    val phone: String,
    val banners: BannerAccount,
    val registrationProgress: RegistrationProgress?,
)

/**
 * banners is passed by position as the second argument, so this call depends on the constructor's
 * parameter order.
 */
fun ProfileResponse.toProfile(): Profile =
    Profile(
        phone = user.phone,
        banners.toBannerAccount(),
        registrationProgress = registrationProgress?.let {
            /**
             * A null steps list stays null. Each step's button, and each button's action, is
             * converted only when present.
             */
            RegistrationProgress(
                name = it.name,
                title = it.title,
                steps = it.steps?.map { step ->
                    RegistrationProgress.Step(
                        number = step.number,
                        isFinished = step.isFinished,
                        description = step.description,
                        button = step.button?.let { button ->
                            RegistrationProgress.Button(
                                text = button.text,
                                action = button.action?.let { action ->
                                    RegistrationProgress.Action(
                                        type = action.type,
                                        value = action.value,
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
    )

fun ProfileDetailResponse.toProfileDetails() = ProfileDetails(
    details = fields.map {
        // Each field becomes one detail with its id, label and value copied as given.
        ProfileDetail(
            id = it.id,
            label = it.label,
            value = it.value
        )
    }
)
