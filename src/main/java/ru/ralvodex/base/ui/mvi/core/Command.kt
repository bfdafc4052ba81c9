package ru.ralvodex.base.ui.mvi.core

/**
 * A side effect that a reducer returns with the next state. The presenter runs it after that state
 * is delivered, and an action it returns is reduced next.
 */
typealias Command<A> = () -> A?

/**
 * lazyAction is evaluated when the command is built, and only if value is true.
 */
fun <T> actionCommandOn(value: Boolean, lazyAction: () -> T): (() -> T)? =
    if (value) actionCommand(lazyAction()) else null

/**
 * Runs block for its side effect and dispatches no action: the command yields null, which the
 * presenters skip.
 */
fun <T> command(block: () -> Unit): () -> T = CommandLambda<T>(block, null).asCommand()

/**
 * Runs block for its side effect, then dispatches action.
 */
fun <T> command(action: T?, block: () -> Unit): () -> T = CommandLambda(block, action).asCommand()

/**
 * Dispatches action, with no side effect.
 */
fun <T> command(action: T): () -> T = actionCommand(action)

fun <T> commandOn(value: Boolean, body: () -> Unit, lazyAction: (() -> T)? = null): (() -> T)? =
    if (value) command(lazyAction?.invoke(), body) else null

/**
 * A null action gives a command that dispatches nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> actionCommand(action: T? = null): () -> T = { action as T }

/**
 * The presenters treat a null result as "no action", so a command that may yield null is handed on
 * as one of the action type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> (() -> T?).asCommand(): () -> T = this as () -> T
