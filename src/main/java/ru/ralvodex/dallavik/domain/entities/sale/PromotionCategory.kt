/*
 * Describes a promotion category and provides a shared all-categories placeholder with id 0.
 */
package ru.ralvodex.dallavik.domain.entities.sale

data class PromotionCategory(
    val id: Int,
    val name: String?,
    val version: Int?,
    val createdAt: String?
) {
    companion object {
        const val ALL_ID = 0

        val ALL: PromotionCategory
            get() {
                return ALL_CATEGORY
            }


        private val ALL_CATEGORY = PromotionCategory(ALL_ID, "Все категории", null, null)
    }

    /**
     * True for id 0, or for any null or blank name whatever the id.
     */
    val isAll: Boolean = id == ALL_ID || name == null || name.isBlank()
}
