/*
 * Domain banner parameter whose nullable fields toParams copies one-to-one from the response.
 */
package com.galnedex.wallet.domain

data class BannerParams(
    val name: String?,
    val value: String?,
    val textColor: String?,
    val type: String?,
    val backgroundColor: String?,
)
