/*
 * Analytics values for campaign swipe sources; each paramName is the reported string.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class CampaignSwipe(val paramName: String) {
    MAIN("main"),
    SET("set"),
    FAVORITE("favorite"),
    PERSONAL("VALUE_PERSONAL");
}
