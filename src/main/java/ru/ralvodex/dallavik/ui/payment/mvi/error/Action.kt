/*
 * Sealed root of payment error actions, so reducers can match every case exhaustively.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error

sealed class Action
