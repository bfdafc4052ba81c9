/*
 * Runs body on every call, then returns the same stored action, which may be null.
 */
package ru.ralvodex.base.ui.mvi.core

class CommandLambda<T>(private val body: () -> Unit, private val action: T?): () -> T? {
    override fun invoke(): T? {
        body()
        return action
    }
}
