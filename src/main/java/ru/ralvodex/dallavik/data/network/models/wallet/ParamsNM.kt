/*
 * Models one styled parameter; every field is nullable, so any may be absent.
 */
package ru.ralvodex.dallavik.data.network.models.wallet

data class ParamsNM(
    val name: String?,
    val value: String?,
    val text_color: String?,
    val type: String?,
    val background_color: String?
)
