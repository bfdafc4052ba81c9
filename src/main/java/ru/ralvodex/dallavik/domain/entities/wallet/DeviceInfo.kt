/*
 * Device description where id and SMS hash may be null; not a data class, so equality is by
 * reference.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

class DeviceInfo(
        val id: String?,
        val platform: String,
        val vendor: String,
        val store: String,
        val model: String,
        val pushToken: String,
        val smsHash: String?
)
