/*
 * Enumerates the tab destinations that TabChangeModel can switch between.
 */
package ru.ralvodex.dallavik.domain.core

enum class Tabs {
    LOGIN, SALES, CARD, SHOPS, PURCHASES,  MAP, PROFILE, COUPONS, DELIVERY, RALTALIX, STORIES;
}
