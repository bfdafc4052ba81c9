/*
 * Names the two sale page choices, ALL and PREFERRED.
 */
package ru.ralvodex.dallavik.domain.sale.entities

enum class SalePage { ALL, PREFERRED }
