/*
 * Provides the fallback hex color for TicketView's separator line.
 */
@file:JvmName("TicketViewKt")

package ru.ralvodex.dallavik.ui.core.tickets

const val TICKET_COLOR_DEFAUT = "#00A323"
