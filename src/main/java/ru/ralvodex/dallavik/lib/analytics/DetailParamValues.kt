/*
 * Analytics values for detail parameters, each carrying its reported paramName string.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class DetailParamValues(val paramName: String) {
    NO_PASS("no_pass"),
    FORGOT("forgot");
}
