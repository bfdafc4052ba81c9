/*
 * Describes a device; only id and smsHash may be null.
 */
package com.galnedex.wallet.domain

data class DeviceInfo(
    val id: String?,
    val platform: String,
    val vendor: String,
    val store: String,
    val model: String,
    val pushToken: String,
    val smsHash: String?
)
