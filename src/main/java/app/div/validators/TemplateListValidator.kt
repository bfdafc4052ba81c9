package app.div.validators

import com.yandex.div.json.ListValidator

/** List validators of div entities and templates; [variant] selects the check. */
class TemplateListValidator(@JvmField val variant: Int) : ListValidator<Any?> {
    /**
     * Only the list size is checked. Element values, including nulls, are never inspected.
     */
    override fun isValid(
        list: List<Any?>
    ): Boolean {
        // Variants 0 to 2 accept any list, even an empty one. Every other variant, including
        // unknown numbers that reach else, needs at least one element.
        return when (variant) {
            0 -> true
            1 -> true
            2 -> true
            3 -> list.size >= 1 // DivChangeSetTransitionTemplate
            4 -> list.size >= 1 // DivContainerTemplate
            5 -> list.size >= 1 // DivCustom
            6 -> list.size >= 1 // DivCustomTemplate
            7 -> list.size >= 1 // DivData
            8 -> list.size >= 1 // DivGalleryTemplate
            9 -> list.size >= 1 // DivGifImage
            10 -> list.size >= 1 // DivGifImageTemplate
            // This is the only variant needing two elements, so a one-element list fails here.
            11 -> list.size >= 2 // DivGradientBackgroundTemplate
            12 -> list.size >= 1 // DivImage
            13 -> list.size >= 1 // DivImageTemplate
            14 -> list.size >= 1 // DivIndicatorTemplate
            15 -> list.size >= 1 // DivPager
            16 -> list.size >= 1 // DivPagerTemplate
            17 -> list.size >= 1 // DivSeparatorTemplate
            18 -> list.size >= 1 // DivSliderTemplate
            19 -> list.size >= 1 // DivState
            20 -> list.size >= 1 // DivTabs
            21 -> list.size >= 1 // DivTabsTemplate
            else -> list.size >= 1 // DivTextTemplate
        }
    }
}
