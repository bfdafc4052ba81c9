/*
 * Two-valued request status, either None or IsSend, with no other values.
 */
package ru.ralvodex.dallavik.domain.wallet

enum class StatusRequest {
    None,
    IsSend
}
