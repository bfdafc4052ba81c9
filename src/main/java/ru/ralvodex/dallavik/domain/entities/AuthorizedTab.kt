/*
 * Enumerates the tabs an authorized user can land on, plus NONE.
 */
package ru.ralvodex.dallavik.domain.entities

enum class AuthorizedTab {
    CARD,
    SALES,
    RALTALIX,
    STORIES,
    DELIVERY,
    PROFILE,
    PURCHASE_LIST,
    SHOPS,
    COUPONS,
    NONE
}
