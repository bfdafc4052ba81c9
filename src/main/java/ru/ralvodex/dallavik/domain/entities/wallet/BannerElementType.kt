/*
 * Kinds of banner element, each paired with its lowercase text name.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class BannerElementType(val text: String) {
    ANIMATION("animation"),
    BUTTON("button"),
    TEXT("text"),
    TITLE("title")
}
