/*
 * Models the cashback screen as a closed set of widget variants, each with an id and a collapsable
 * flag plus its own display fields, and nested classes for sub-parts such as text runs, progress
 * items and header elements. Nested enums turn raw strings into typed constants through
 * getByItemName, which returns null when nothing matches.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.cashback

import ru.ralvodex.base.core.util.isNull

/**
 * Because the class is sealed, a when over CashbackWidget can be exhaustive without an else
 * branch.
 */
sealed class CashbackWidget {
    abstract val id: Int
    abstract val collapsable: Boolean

    data class ChangePeriod(
        override val id: Int,
        override val collapsable: Boolean,
        val text: String,
        val pointerDirection: PointerDirection,
        val currentMonth: Int,
        val deeplink: String
    ) : CashbackWidget()

    data class FixCashback(
        override val id: Int,
        override val collapsable: Boolean,
        val title: Text,
        val description: Text,
        val right: Text,
        val background: String
    ) : CashbackWidget() {

        /**
         * Every field is nullable, so a Text may be partly or entirely empty, and an unknown style
         * name leaves type null.
         */
        data class Text(
            val type: CashbackWidget.TextType?,
            val fontColor: String?,
            val value: String?
        )
    }

    data class CurrentInfo(
        override val id: Int,
        override val collapsable: Boolean,
        val left: Left,
        val right: Right
    ) : CashbackWidget() {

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

    data class CashbackSum(
        override val id: Int,
        override val collapsable: Boolean,
        val text: String,
        val sum: String,
        val currency: String
    ) : CashbackWidget()

    data class NextLevelRemains(
        override val id: Int,
        override val collapsable: Boolean,
        val text: String,
        val sum: String,
        val currency: String
    ) : CashbackWidget()

    data class ProgressBar(
        override val id: Int,
        override val collapsable: Boolean,
        val items: List<Item>
    ) : CashbackWidget() {

        data class Item(
            val prefix: String,
            val sum: String,
            val currency: String,
            val cashback: String,
            val fullness: Int
        )
    }

    data class Header(
        override val id: Int,
        override val collapsable: Boolean,
        val text: String,
        val rightElement: Element
    ) : CashbackWidget() {

        /**
         * The right element is either Open, a singleton with no data, or a Button carrying a label
         * and a deeplink.
         */
        sealed class Element {
            object Open: Element()

            data class Button(
                val value: String,
                val deeplink: String
            ) : Element()
        }
    }

    enum class TextType(val value: String) {
        REGULAR("regular"),
        MEDIUM("medium"),
        BOLD("bold");

        companion object {
            /**
             * Scans values() for an exact, case-sensitive match. For example, "bold" gives BOLD,
             * while "Bold" or null gives null, since no constant's value is null.
             */
            fun getByItemName(itemName: String?) =
                values().firstOrNull { itemName == it.value }
        }
    }

    enum class PointerDirection(val value: String) {
        LEFT("left"),
        RIGHT("right");

        companion object {
            /**
             * isNull is checked before the scan. Otherwise matching is exact: "left" gives LEFT
             * and "Left" gives null.
             */
            fun getByItemName(itemName: String?) =
                if (itemName.isNull()) null else values().firstOrNull { itemName == it.value }
        }
    }

    enum class BackgroundType(val value: String) {
        IMAGE_URL("image_url");

        companion object {
            /**
             * With a single constant, only "image_url" maps to a non-null result.
             */
            fun getByItemName(itemName: String?) =
                if (itemName.isNull()) null else values().firstOrNull { itemName == it.value }
        }
    }
}
