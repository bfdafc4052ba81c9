/*
 * Lists three filter values, ALL, SPAR and PARTNER, in that order.
 */
package ru.ralvodex.dallavik.domain.entities.sale

enum class Filter {
    ALL,
    SPAR,
    PARTNER
}
