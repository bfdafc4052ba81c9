/*
 * Declares the preference key under which the ticket promo's never-show-again flag is stored.
 */
package ru.ralvodex.dallavik.data.storage.persistence

const val PREF_KEY_IS_TICKET_PROMO_NEVER_SHOW_AGAIN = "is_ticket_promo_never_show_again"
