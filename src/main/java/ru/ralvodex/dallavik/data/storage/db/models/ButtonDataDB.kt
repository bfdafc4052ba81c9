/*
 * Plain data holder with no Room annotations, describing a button's label, colors and an optional
 * click action as nullable strings.
 */
package ru.ralvodex.dallavik.data.storage.db.models

data class ButtonDataDB(
    val name: String?,
    val type: String?,
    val onClick: Action?,
    val textColor: String?,
    val backgroundColor: String?
) {
    data class Action(val type: String?, val value: String?)
}
