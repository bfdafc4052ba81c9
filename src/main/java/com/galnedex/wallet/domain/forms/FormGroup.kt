/*
 * Bundles fields keyed by id; FormPage.groupsNumbered re-keys groups by number.
 */
package com.galnedex.wallet.domain.forms

data class FormGroup(
        val id: Int,
        val number: Int,
        val pageId: Int,
        val name: String?,
        val description: String?,
        val fields: Map<Int, FormField>)
