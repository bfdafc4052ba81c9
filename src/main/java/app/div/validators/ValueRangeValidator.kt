package app.div.validators

import com.yandex.div.json.ValueValidator

/**
 * Value validators of div entities and templates; [variant] selects the check.
 * Variants without their own branch use the non-negative integer check.
 */
class ValueRangeValidator(@JvmField val variant: Int) : ValueValidator<Any?> {
    override fun isValid(
        value: Any?
    ): Boolean {
        // The value is cast unchecked. A value of another type, or null, makes the cast throw
        // instead of returning false.
        return when (variant) {
            0 -> true
            1 -> (value as String).length >= 1 // BoolVariableTemplate
            2 -> (value as String).length >= 1 // DivAccessibilityTemplate
            // Variants 4, 9, 12 and 19 have no branch and fall to the else Int check.
            3 -> (value as Int) >= 0 // DivBorder
            5 -> (value as Int) >= 0 // DivCornersRadiusTemplate
            6 -> (value as Int) >= 0 // DivCustom
            // The range is closed, so 0.0 and 1.0 pass while 1.5 or NaN fails.
            7 -> (value as Double) in 0.0..1.0 // DivCustomTemplate
            8 -> (value as String).length >= 1 // DivDataTemplate
            10 -> (value as Double) in 0.0..1.0 // DivFadeTransition
            11 -> (value as Int) >= 0 // DivFixedSizeTemplate
            13 -> (value as Int) >= 0 // DivGifImage
            14 -> (value as String).length >= 1 // DivGifImageTemplate
            15 -> (value as Double) in 0.0..1.0 // DivGifImageTemplate
            16 -> (value as String).length >= 1 // DivGrid
            17 -> (value as String).length >= 1 // DivImage
            18 -> (value as Double) in 0.0..1.0 // DivImageBackground
            // This check is strict: 0.0 fails here.
            20 -> (value as Double) > 0.0 // DivIndicatorTemplate
            21 -> (value as Int) >= 0 // DivInput
            22 -> (value as String).length >= 1 // DivInputTemplate
            23 -> (value as String).length >= 1 // DivPagerTemplate
            24 -> (value as Int) >= 0 // DivPagerTemplate
            25 -> (value as Int) >= 0 // DivScaleTransition
            26 -> (value as Int) >= 0 // DivScaleTransitionTemplate
            else -> (value as Int) >= 0 // DivShadowTemplate
        }
    }
}
