/*
 * Top-level compile-time constants for the domain layer: an integer identifier and a site prefix
 * string.
 */
package ru.ralvodex.dallavik.domain.core

const val KD_PAY_BUYER_ID = 1

const val PREF_DYNAMICLINK_SITE = "https://shop.example/"
