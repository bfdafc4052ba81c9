package ru.ralvodex.base.ui.mvi.core

/**
 * A side effect that a reducer returns with the next state. The presenter runs it after that state
 * is delivered, and an action it returns is reduced next.
 */
typealias Command<A> = () -> A?

/**
 * lazyAction is evaluated when the command is built, and only if value is true.
 */
fun <T> actionCommandOn(value: Boolean, lazyAction: () -> T): (() -> T?)? =
    if (value) actionCommand(lazyAction()) else null

/**
 * Runs block for its side effect and dispatches no action.
 */
fun <T> command(block: () -> Unit): () -> T? = CommandLambda(block, null)

/**
 * Runs block for its side effect, then dispatches action.
 */
fun <T> command(action: T?, block: () -> Unit): () -> T? = CommandLambda(block, action)

fun <T> commandOn(value: Boolean, body: () -> Unit, lazyAction: (() -> T)? = null): (() -> T?)? =
    if (value) command(lazyAction?.invoke(), body) else null

fun <T> actionCommand(action: T? = null): () -> T? = { action }
