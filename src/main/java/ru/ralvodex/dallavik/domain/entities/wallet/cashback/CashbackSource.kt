/*
 * Gives each of the two cashback sources a fixed lowercase string name.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.cashback

enum class CashbackSource (val itemName: String) {
    MAIN_SCREEN_KD_PAY("main_screen_kd_pay"),
    UNDEFINED("undefined")
}
