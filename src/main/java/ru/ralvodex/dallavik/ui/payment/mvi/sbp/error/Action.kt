/*
 * Sealed root of SBP error actions, so the reducer's when needs no else branch.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error

sealed class Action
