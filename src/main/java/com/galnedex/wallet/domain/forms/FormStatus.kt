/*
 * Lists form states, each paired with a lowercase string kept in value.
 */
package com.galnedex.wallet.domain.forms

enum class FormStatus(val value: String) {
    NotExists("not_exists"),
    Draft("draft"),
    Commit("commit"),
    Processing("processing"),
    Invalid("invalid"),
    Success("success"),
    Unknown("unknown");
}
