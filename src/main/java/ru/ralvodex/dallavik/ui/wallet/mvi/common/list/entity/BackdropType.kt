/*
 * The five backdrop kinds a DialogState can carry, NONE among them.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity

enum class BackdropType {
    INVALID,
    PROCESSING,
    SUCCESS,
    NOT_EXISTS,
    NONE
}
