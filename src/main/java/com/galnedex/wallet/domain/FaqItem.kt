/*
 * One FAQ entry; both its id and its params list may be null.
 */
package com.galnedex.wallet.domain

data class FaqItem(
    val id: Int?,
    val params: List<Param>?
)
