/*
 * Groups two nullable flags and a nullable code string as one value.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.card

data class WriteOffConfirm (val confirm: Boolean?, val sendCode: Boolean?, val verificationCode: String?)
