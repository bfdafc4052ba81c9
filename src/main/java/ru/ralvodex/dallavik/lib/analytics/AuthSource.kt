/*
 * Analytics values for where authentication started; paramName holds the reported string.
 */
package ru.ralvodex.dallavik.lib.analytics

enum class AuthSource(val paramName: String) {
    MAIN("main_screen"),
    QR("qr"),
    STORE("online_store");
}
