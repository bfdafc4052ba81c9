package com.galnedex.wallet.domain.forms

/**
 * groupsNumbered is rebuilt on every access; groups sharing a number collapse, the last one wins.
 */
data class FormPage(
        val id: Int,
        val number: Int,
        val name: String? = null,
        val description: String? = null,
        val groups: Map<Int, FormGroup>,
        val submitButtonText: String? = null
) {
    // Groups keyed by their number instead of their id
    val groupsNumbered: Map<Int, FormGroup>
        get() = groups.mapKeys { (_, group) -> group.number }
}
