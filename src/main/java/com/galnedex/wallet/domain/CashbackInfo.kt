/*
 * Models cashback screen data as value types built from a network response: CashbackInfo holds a
 * collapsed flag and a list of Widget entries, and each widget may carry params, Items, Left and
 * Right captions and a click Action. Equality is structural all the way down. CashbackInfo
 * compares its widget list element by element, and each comparison calls Widget.equals across all
 * thirteen of its fields. The nested Item, Left and Right rely on generated data-class members
 * and, unlike the outer types, take only non-null values.
 */
package com.galnedex.wallet.domain

data class CashbackInfo(
    val collapsed: Boolean?,
    val widgets: List<Widget>?
) {
    /**
     * Produces the same text a generated data-class toString would, and null fields print as null.
     */
    override fun toString(): String {
        return "CashbackInfo(collapsed=$collapsed, widgets=$widgets)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackInfo) return false

        // This is a nullable Boolean comparison: null equals only null, so a missing flag differs
        // from false.
        if (collapsed != other.collapsed) return false
        // List equality is order-sensitive and compares elements with Widget.equals, and an empty
        // list never equals null.
        if (widgets != other.widgets) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null receiver yields 0, so two null fields give 0, while collapsed
        // = true with null widgets gives 31 * 1231 + 0 = 38161.
        var result = collapsed.hashCode()
        result = 31 * result + widgets.hashCode()
        return result
    }

    /**
     * Every widget field is nullable, so consumers must handle any subset being absent, and
     * toString is left to the generated implementation.
     */
    data class Widget(
        val name: String?,
        val id: Int?,
        val collapsable: Boolean?,
        val params: List<Param>?,
        val items: List<Item>?,
        val left: Left?,
        val right: Right?,
        val text: String?,
        val sum: String?,
        val currency: String?,
        val pointerDirection: String?,
        val currentMonth: Int?,
        val onClick: Param.Action?
    ) {
        /**
         * Compares the thirteen properties in declaration order and returns at the first mismatch,
         * and it must stay in step with hashCode so that equal widgets hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Widget) return false

            if (name != other.name) return false
            if (id != other.id) return false
            if (collapsable != other.collapsable) return false
            if (params != other.params) return false
            if (items != other.items) return false
            if (left != other.left) return false
            if (right != other.right) return false
            if (text != other.text) return false
            if (sum != other.sum) return false
            if (currency != other.currency) return false
            if (pointerDirection != other.pointerDirection) return false
            if (currentMonth != other.currentMonth) return false
            if (onClick != other.onClick) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds each property in with the multiplier 31, in the same order that equals checks
            // them, and any null property contributes 0.
            var result = name.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + collapsable.hashCode()
            result = 31 * result + params.hashCode()
            result = 31 * result + items.hashCode()
            result = 31 * result + left.hashCode()
            result = 31 * result + right.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + sum.hashCode()
            result = 31 * result + currency.hashCode()
            result = 31 * result + pointerDirection.hashCode()
            result = 31 * result + currentMonth.hashCode()
            result = 31 * result + onClick.hashCode()
            return result
        }
    }

    /**
     * All Item fields are non-null, so a mapped item always has all five values, and fullness is
     * its only numeric one.
     */
    data class Item(
        val prefix: String,
        val sum: String,
        val currency: String,
        val cashback: String,
        val fullness: Int
    )

    data class Left(
        val sum: String,
        val currency: String,
        val text: String
    )

    data class Right(
        val value: String,
        val text: String
    )
}
