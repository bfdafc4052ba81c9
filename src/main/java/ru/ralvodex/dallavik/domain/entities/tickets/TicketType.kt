package ru.ralvodex.dallavik.domain.entities.tickets

/**
 * Kind of a coupon (ticket) and the chip that filters by it. [typeName] is the value stored in the
 * Type column of the tickets table and sent by the server; All stands for every kind but Archive.
 */
enum class TicketType(val typeName: String) {
    All("All"),
    Active("Active"),
    Spar("Spar"),
    Partner("Partner"),
    SparOnline("SparOnline"),
    Archive("Archive");

    /**
     * Value for the Type filter of the tickets queries; null selects every type (Archive excluded).
     */
    val nameForQuery: String?
        get() = if (this == All) null else typeName

    companion object {
        /**
         * Matches the stored or received type name ignoring case; null when unknown or absent.
         */
        fun fromName(name: String?): TicketType? =
            values().firstOrNull { it.typeName.equals(name, ignoreCase = true) }
    }
}
