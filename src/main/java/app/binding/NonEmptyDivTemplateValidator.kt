package app.binding

import com.yandex.div.json.ListValidator

/**
 * Requires a list to hold at least one item; [type] picks the Div property list it stands for.
 */
class NonEmptyDivTemplateValidator<T>(val type: Int) : ListValidator<T> {
    /**
     * Returns false only for an empty list; every branch, else included, tests size >= 1.
     */
    override fun isValid(list: List<T>): Boolean {
        // Type is not range-checked: values past 21 or below 0 reach else under the same rule.
        return when (type) {
            0 -> list.size >= 1 // DivActionTemplate.MenuItemTemplate
            1 -> list.size >= 1 // DivChangeSetTransitionTemplate
            2 -> list.size >= 1 // DivContainer
            3 -> list.size >= 1 // DivContainerTemplate
            4 -> list.size >= 1 // DivCustom
            5 -> list.size >= 1 // DivCustomTemplate
            6 -> list.size >= 1 // DivDownloadCallbacksTemplate
            7 -> list.size >= 1 // DivGifImage
            8 -> list.size >= 1 // DivGifImageTemplate
            9 -> list.size >= 1 // DivGridTemplate
            10 -> list.size >= 1 // DivImage
            11 -> list.size >= 1 // DivImageTemplate
            12 -> list.size >= 1 // DivIndicatorTemplate
            13 -> list.size >= 1 // DivInputTemplate
            14 -> list.size >= 1 // DivPagerTemplate
            15 -> list.size >= 1 // DivSeparator
            16 -> list.size >= 1 // DivSeparatorTemplate
            17 -> list.size >= 1 // DivSliderTemplate
            18 -> list.size >= 1 // DivState
            19 -> list.size >= 1 // DivTabs
            20 -> list.size >= 1 // DivText
            21 -> list.size >= 1 // DivTextTemplate
            else -> list.size >= 1 // DivTextTemplate
        }
    }
}
