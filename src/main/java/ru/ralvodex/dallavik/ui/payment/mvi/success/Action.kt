/*
 * Base type of every action handled by the payment success screen's reducer.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success

sealed class Action
