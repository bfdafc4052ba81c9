/*
 * A choice field whose buttons are keyed by id and each track their own selected flag; data class
 * equality ignores inherited value and visibility.
 */
package com.galnedex.wallet.domain.forms

data class RadioGroup(
        override val id: Int,
        override val groupId: Int?,
        override var isRequired: Boolean = true,
        val choices: Map<Int, RadioButton>,
        val placeholder: String?) : FormField(id, groupId, isRequired) {

    data class RadioButton(
            val id: Int,
            val radioGroupId: Int,
            val placeholder: String,
            val value: String,
            var selected: Boolean = false)
}
