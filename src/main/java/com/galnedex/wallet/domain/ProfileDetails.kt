/*
 * Wraps the ordered detail list that toProfileDetails builds from response fields.
 */
package com.galnedex.wallet.domain

data class ProfileDetails(
    val details: List<ProfileDetail>,
)
