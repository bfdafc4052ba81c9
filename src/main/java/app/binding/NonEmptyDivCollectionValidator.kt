package app.binding

import com.yandex.div.json.ListValidator

/**
 * Requires a list to hold at least one item; [type] picks the Div property list it stands for.
 */
class NonEmptyDivCollectionValidator<T>(val type: Int) : ListValidator<T> {
    /**
     * The outcome never depends on type, since all branches test size >= 1: an empty list gives
     * false, a one-item list true.
     */
    override fun isValid(list: List<T>): Boolean {
        // Any type other than 0..24 takes the else branch under the same rule.
        return when (type) {
            0 -> list.size >= 1 // DivAnimationTemplate
            1 -> list.size >= 1 // DivContainer
            2 -> list.size >= 1 // DivContainerTemplate
            3 -> list.size >= 1 // DivDataTemplate
            4 -> list.size >= 1 // DivGallery
            5 -> list.size >= 1 // DivGalleryTemplate
            6 -> list.size >= 1 // DivGrid
            7 -> list.size >= 1 // DivGridTemplate
            8 -> list.size >= 1 // DivGridTemplate
            9 -> list.size >= 1 // DivImage
            10 -> list.size >= 1 // DivImageTemplate
            11 -> list.size >= 1 // DivImageTemplate
            12 -> list.size >= 1 // DivIndicator
            13 -> list.size >= 1 // DivInput
            14 -> list.size >= 1 // DivInputTemplate
            15 -> list.size >= 1 // DivPager
            16 -> list.size >= 1 // DivPagerTemplate
            17 -> list.size >= 1 // DivSeparatorTemplate
            18 -> list.size >= 1 // DivSliderTemplate
            19 -> list.size >= 1 // DivStateTemplate
            20 -> list.size >= 1 // DivTabsTemplate
            21 -> list.size >= 1 // DivText
            22 -> list.size >= 1 // DivText.Range
            23 -> list.size >= 1 // DivTextTemplate
            else -> list.size >= 1 // DivTextTemplate.EllipsisTemplate
        }
    }
}
