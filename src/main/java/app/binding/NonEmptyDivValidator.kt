package app.binding

import com.yandex.div.json.ListValidator

/**
 * Requires a list to hold at least one item; [type] picks the Div property list it stands for.
 */
class NonEmptyDivValidator<T>(val type: Int) : ListValidator<T> {
    /**
     * Every branch applies the same check, so only the list size matters: an empty list is
     * rejected and one or more items pass.
     */
    override fun isValid(list: List<T>): Boolean {
        // A type outside 0..28, negative included, falls to else and keeps the same at-least-one
        // rule, so no type value changes the outcome.
        return when (type) {
            0 -> list.size >= 1 // DivAction
            1 -> list.size >= 1 // DivContainer
            2 -> list.size >= 1 // DivContainerTemplate
            3 -> list.size >= 1 // DivContainerTemplate
            4 -> list.size >= 1 // DivCustomTemplate
            5 -> list.size >= 1 // DivDataTemplate
            6 -> list.size >= 1 // DivFocus
            7 -> list.size >= 1 // DivFocusTemplate
            8 -> list.size >= 1 // DivGalleryTemplate
            9 -> list.size >= 1 // DivGalleryTemplate
            10 -> list.size >= 1 // DivGifImage
            11 -> list.size >= 1 // DivGifImageTemplate
            12 -> list.size >= 1 // DivGifImageTemplate
            13 -> list.size >= 1 // DivGridTemplate
            14 -> list.size >= 1 // DivGridTemplate
            15 -> list.size >= 1 // DivImage
            16 -> list.size >= 1 // DivImageTemplate
            17 -> list.size >= 1 // DivImageTemplate
            18 -> list.size >= 1 // DivIndicatorTemplate
            19 -> list.size >= 1 // DivInputTemplate
            20 -> list.size >= 1 // DivPager
            21 -> list.size >= 1 // DivPagerTemplate
            22 -> list.size >= 1 // DivSeparator
            23 -> list.size >= 1 // DivSeparatorTemplate
            24 -> list.size >= 1 // DivSlider
            25 -> list.size >= 1 // DivStateTemplate
            26 -> list.size >= 1 // DivTabsTemplate
            27 -> list.size >= 1 // DivText
            28 -> list.size >= 1 // DivTextTemplate
            else -> list.size >= 1 // DivTriggerTemplate
        }
    }
}
