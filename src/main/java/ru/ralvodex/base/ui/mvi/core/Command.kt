package ru.ralvodex.base.ui.mvi.core

/**
 * lazyAction is evaluated when the command is built, and only if value is true.
 */
fun <T> actionCommandOn(value: Boolean, lazyAction: () -> T): (() -> T?)? =
    if (value) actionCommand(lazyAction()) else null

fun <T> command(body: () -> Unit, action: T? = null): () -> T? = CommandLambda(body, action)

fun <T> commandOn(value: Boolean, body: () -> Unit, lazyAction: (() -> T)? = null): (() -> T?)? =
    if (value) command(body, lazyAction?.invoke()) else null

fun <T> actionCommand(action: T? = null): () -> T? = { action }
