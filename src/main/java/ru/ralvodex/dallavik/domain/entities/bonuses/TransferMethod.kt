/*
 * Lists two transfer methods, phone and card; their lowercase constant names are also their name()
 * strings.
 */
package ru.ralvodex.dallavik.domain.entities.bonuses

enum class TransferMethod {
    phone,
    card;
}
