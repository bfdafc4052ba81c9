/*
 * Holds a form's pages and visibility checks, and builds flat maps of its groups and fields from
 * the nested pages. Page navigation goes by page id and page number. recalculateVisibility sets
 * each field's visibility from the checks and returns the fields whose visibility changed.
 */
package com.galnedex.wallet.domain.forms

import com.galnedex.wallet.interactors.forms.FormException

data class Form(
    val id : Int?,
    val version : Int?,
    val pageCount : Int,
    val title : String?,
    val pages : Map<Int, FormPage>,
    val visibilityChecks : List<VisibilityCheck>
) {

    /**
     * Rebuilt on every read; if two fields share an id, the last one wins.
     */
    val allFields : Map<Int, FormField>
        get() = pages.values.flatMap { page -> page.groups.values.flatMap { group -> group.fields.values } }.associateBy { it.id }

    val allGroups : Map<Int, FormGroup>
        get() = pages.values.flatMap { page -> page.groups.values }.associateBy { it.id }

    val allGroupsNumbered : Map<Int, FormGroup>
        get() = pages.values.flatMap { page -> page.groups.values }.associateBy { it.number }

    val pagesNumbered : Map<Int, FormPage>
        get() = pages.values.associateBy { it.number }

    fun isFirst(page: FormPage) : Boolean {
        // Uses the map's iteration order and throws NoSuchElementException when pages is empty.
        return pages.values.first().id == page.id
    }
    fun isLast(page: FormPage) : Boolean {
        return pages.values.last().id == page.id
    }

    @Throws(FormException.NoMorePages::class)
    fun nextPage(page: FormPage) : FormPage {

        // Assumes pages is keyed by page number, so page 3 looks up key 4.
        val nextRequired = page.number + 1
        return pages[nextRequired]
            ?: throw FormException.NoMorePages(page.id)
    }

    // Re-evaluates the visibility of fields depending on the given parent fields (all when null)
    // and returns the fields whose visibility changed.
    fun recalculateVisibility(requiredIds : List<Int>? = null) : List<FormField> {
        // Read once, since the getter rebuilds the map each time.
        val allFields = allFields

        val changedFields = allFields.values.filter { field ->

            visibilityChecks.firstOrNull { check ->

                check.dependantFieldId == field.id &&
                        (requiredIds == null || requiredIds.contains(check.parentFieldId))
            } != null
        }

        val changedFieldLocal = changedFields.filter { field ->

            val relevantChecks = visibilityChecks.filter { it.dependantFieldId == field.id }
            val visible = field.isVisible

            // A field is visible only if every check on it passes, counting all its checks and not
            // just those from requiredIds.
            field.isVisible = relevantChecks.isEmpty() || relevantChecks.all { check ->
                val parentField = allFields[check.parentFieldId]!!
                check.operation.check.invoke(parentField, check.value)
            }

            visible != field.isVisible
        }

        return changedFieldLocal
    }
}
