/*
 * Converts a domain Snack into a UiSnack by looking up its params by name.
 */
@file:JvmName("UiSnackKt")

package ru.ralvodex.dallavik.ui.core.common

import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.ui.core.R

/**
 * Each field takes the value of the first param with a matching name, or null if there is none;
 * the right icon is always the white arrow drawable. The action is set only when the on_click
 * param has a non-null type.
 */
fun Snack.toUi(): UiSnack = UiSnack(
    id = id,
    color = params.firstOrNull { it.name == "text_color" }?.value,
    bgColor = params.firstOrNull { it.name == "background_color" }?.value,
    message = params.firstOrNull { it.name == "text" }?.value,
    iconUrl = params.firstOrNull { it.name == "image_url" }?.value,
    rightIcon = R.drawable.ic_arrow_24_white,
    action = params.firstOrNull { it.name == "on_click" }?.let { param -> param.type?.let { it to param.value } }
)
