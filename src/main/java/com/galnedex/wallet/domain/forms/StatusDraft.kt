/*
 * A two-state result, Error or Ok, carrying no further detail.
 */
package com.galnedex.wallet.domain.forms

enum class StatusDraft {
    Error, Ok
}
