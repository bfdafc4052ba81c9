/*
 * Kinds of shop action: none, a deeplink, or a plain URL.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

enum class ShopActionType {
    NONE, DEEPLINK, URL;
}
