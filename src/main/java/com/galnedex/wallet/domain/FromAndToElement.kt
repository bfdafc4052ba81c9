/*
 * A named entry; the name is required, but the description may be absent.
 */
package com.galnedex.wallet.domain

data class FromAndToElement(
    val name: String,
    val description: String?
)
