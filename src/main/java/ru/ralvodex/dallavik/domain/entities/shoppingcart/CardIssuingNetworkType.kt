/*
 * Lists card issuing networks, each with a fixed string code in type, plus an UNKNOWN entry.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

enum class CardIssuingNetworkType(val type: String) {
    AMERICAN_EXPRESS("AMEX"),
    CHINA_UNION_PAY("CUP"),
    JCB("JCB"),
    VISA("VISA"),
    MASTERCARD("MASTERCARD"),
    MAESTRO("MAESTRO"),
    MIR("MIR"),
    UNKNOWN("UNKNOWN")
}
