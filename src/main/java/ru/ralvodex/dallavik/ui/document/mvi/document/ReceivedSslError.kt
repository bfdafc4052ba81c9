/*
 * Stateless action for an SSL failure, mapped to the ssl_error message.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

object ReceivedSslError: Action()
