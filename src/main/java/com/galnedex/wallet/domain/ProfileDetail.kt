/*
 * A labeled profile value with a numeric id, built by toProfileDetails.
 */
package com.galnedex.wallet.domain

data class ProfileDetail(
    val id: Int,
    val label: String,
    val value: String,
)
