/*
 * Domain banner element: an id, an optional type and its parameter list.
 */
package com.galnedex.wallet.domain

data class BannerItems(
    val id: Int,
    val type: String?,
    val params: List<BannerParams>,
)
