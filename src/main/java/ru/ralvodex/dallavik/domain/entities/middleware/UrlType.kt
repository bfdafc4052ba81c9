/*
 * Names how a link is handled: no link, a deeplink or a plain URL.
 */
package ru.ralvodex.dallavik.domain.entities.middleware

enum class UrlType {
    NONE, DEEPLINK, URL
}
