/*
 * Groups snack items under one type string.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class Snacks(val type: String, val items: List<Snack>)
