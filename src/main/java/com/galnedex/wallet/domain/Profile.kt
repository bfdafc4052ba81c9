package com.galnedex.wallet.domain

/**
 * Only registrationProgress may be null. Phone and banners are required.
 */
data class Profile(
    val phone: String,
    val banners: BannerAccount,
    val registrationProgress: RegistrationProgress?,
)
