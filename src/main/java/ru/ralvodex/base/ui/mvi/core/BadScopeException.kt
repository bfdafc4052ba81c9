/*
 * Exception that only carries a message and is visible only inside this module.
 */
package ru.ralvodex.base.ui.mvi.core

internal class BadScopeException(msg: String) : Exception(msg)
