/*
 * Sealed base of every action the web payment reducer handles.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

sealed class Action
