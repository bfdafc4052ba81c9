/*
 * Radio-button field: choices map integer keys to buttons, each with its own selected flag, plus
 * attached text fields.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

data class RadioGroup(
    override val id: Int,
    override val groupId: Int?,
    override val value: String?,
    override var isRequired: Boolean = true,
    val choices: Map<Int, RadioButton>,
    val placeholder: String?,                   // Заголовок radiogroup
    val fields: List<EditText>
) : FormField(id, groupId, isRequired) {

    /**
     * Option of a radiogroup; selected is mutable, so a choice updates the button in place.
     */
    data class RadioButton(
        val id: Int,
        val radioGroupId: Int?,                  // Идентификатор radiogroup, к которой привязана эта radiobutton
        val placeholder: String,
        val value: String,
        var selected: Boolean = false
    )
}
