/*
 * Bound bank icon states: selected or not, optional chevron, or add bank.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class BoundBankIconState {
    SELECTED,
    NOT_SELECTED,
    CHEVRON_NOT_SELECTED,
    CHEVRON_SELECTED,
    ADD_BANK
}
