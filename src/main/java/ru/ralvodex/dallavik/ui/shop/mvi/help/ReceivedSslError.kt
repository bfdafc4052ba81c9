/*
 * Singleton action for an SSL error; it carries no data.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

object ReceivedSslError : Action()
