/*
 * Sealed runtime-exception family for attaching a card, with one case for an already existing
 * card.
 */
package ru.ralvodex.dallavik.domain.entities.errors.network

sealed class AttachCardError : RuntimeException() {
    class AlreadyCardExist: AttachCardError()
}
