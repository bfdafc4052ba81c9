/*
 * Gives each of the two cashback scenarios a fixed lowercase string name.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.cashback

enum class CashbackScenario (val itemName: String) {
    MAIN_SCREEN_KD_PAY("main_screen_kd_pay"),
    OPERATION_HISTORY("operation_history")
}
