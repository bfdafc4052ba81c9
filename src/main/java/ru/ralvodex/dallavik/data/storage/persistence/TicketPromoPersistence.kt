package ru.ralvodex.dallavik.data.storage.persistence

/**
 * Contract for the ticket promo's never-show-again flag, which can be read and written.
 */
interface TicketPromoPersistence {
  var neverShowAgainState: Boolean
}
