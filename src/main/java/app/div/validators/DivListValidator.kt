package app.div.validators

import com.yandex.div.json.ListValidator

/** List validators of div entities and templates; [variant] selects the check. */
class DivListValidator(@JvmField val variant: Int) : ListValidator<Any?> {
    /**
     * Only the size is checked, so a list holding just null still passes any non-empty check.
     */
    override fun isValid(
        list: List<Any?>
    ): Boolean {
        // Variants 0 and 1 accept any list, even an empty one. Every other variant, including
        // numbers past 25 that reach else, rejects an empty list.
        return when (variant) {
            0 -> true
            1 -> true
            2 -> list.size >= 1 // DivContainer
            3 -> list.size >= 1 // DivContainerTemplate
            4 -> list.size >= 1 // DivContainerTemplate
            5 -> list.size >= 1 // DivCustomTemplate
            6 -> list.size >= 1 // DivFocusTemplate
            7 -> list.size >= 1 // DivGalleryTemplate
            8 -> list.size >= 1 // DivGifImageTemplate
            9 -> list.size >= 1 // DivGifImageTemplate
            10 -> list.size >= 1 // DivGrid
            11 -> list.size >= 1 // DivGridTemplate
            12 -> list.size >= 1 // DivImageTemplate
            13 -> list.size >= 1 // DivIndicatorTemplate
            14 -> list.size >= 1 // DivInputTemplate
            15 -> list.size >= 1 // DivPagerTemplate
            16 -> list.size >= 1 // DivSeparator
            17 -> list.size >= 1 // DivSeparatorTemplate
            18 -> list.size >= 1 // DivSlider
            19 -> list.size >= 1 // DivSliderTemplate
            20 -> list.size >= 1 // DivSliderTemplate
            21 -> list.size >= 1 // DivState
            22 -> list.size >= 1 // DivStateTemplate
            23 -> list.size >= 1 // DivTabsTemplate
            24 -> list.size >= 1 // DivText.Ellipsis
            25 -> list.size >= 1 // DivTextTemplate
            else -> list.size >= 1 // DivTextTemplate
        }
    }
}
