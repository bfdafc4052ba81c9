/*
 * Pairs a page of operations with nullable cursors for the neighbouring pages.
 */
package com.galnedex.wallet.domain

data class Operations(
    val operations: List<OperationElement>,
    val nextCursor: String?,
    val prevCursor: String?
)
