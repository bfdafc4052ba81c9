/*
 * Root of the sealed action hierarchy that the payment status reducer dispatches on.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

sealed class Action
