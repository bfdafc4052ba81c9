/*
 * Button actions; mappers use NONE for unmatched names.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

enum class MessageAction {
    NONE,
    DEEPLINK,
    URL
}
