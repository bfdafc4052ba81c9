/*
 * Shows either a prompt banner or one or two star ratings in an Epoxy list row. The prop setters
 * only write text and icons to the bound views, or store the two evaluation numbers in fields.
 * setSetup, marked @AfterPropsSet, runs once the props are bound. It uses the stored numbers to
 * decide which parts are visible and what the rating bars show. Because visibility is decided
 * there rather than in each setter, the result does not depend on which evaluation setter ran
 * first.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.EvaluationBannerBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EvaluationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EvaluationBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        setPadding(
            0, resources.getDimensionPixelSize(R.dimen.dp16),
            0, resources.getDimensionPixelSize(R.dimen.dp8)
        )
        setBackgroundColor(context.getColor(R.color.white))
    }

    /**
     * Shares the bannerTitle group with the resource-id overload below, so a model sets the banner
     * text through one of the two.
     */
    @ModelProp(group = "bannerTitle")
    fun setBannerText(text: CharSequence) {
        binding.evaluationBannerText.text = text
    }

    @CallbackProp
    fun setBannerOnClickListener(onClickListener: OnClickListener?) {
        binding.evaluationBanner.setOnClickListener(onClickListener)
    }

    @ModelProp(group = "bannerTitle")
    fun setBannerText(
        stringResId: Int?
    ) {
        binding.evaluationBannerText.text = stringResId?.let { context.getText(it) } ?: ""
    }

    @ModelProp
    fun setFirstEvaluationName(
        stringResId: Int?
    ) {
        binding.firstEvaluationMarkName.text =
            stringResId?.let { context.getText(it) } ?: ""
    }

    @ModelProp
    fun setFirstEvaluationIcon(
        resId: Int?
    ){
        // A null id leaves the icon image and its 10-pixel right padding as they were; the second
        // icon setter behaves the same way.
        resId?.let {
            binding.firstEvaluationMarkIcon.setImageResource(it)
            binding.firstEvaluationMarkIcon.setPadding(0, 0, 10, 0)
        }
    }

    @ModelProp
    fun setSecondEvaluationIcon(
        resId: Int?
    ){
        resId?.let {
            binding.secondEvaluationMarkIcon.setImageResource(it)
            binding.secondEvaluationMarkIcon.setPadding(0, 0, 10, 0)
        }
    }

    @ModelProp
    fun setSecondEvaluationName(
        stringResId: Int?
    ) {
        binding.secondEvaluationMarkName.text =
            stringResId?.let { context.getText(it) } ?: ""
    }

    @ModelProp
    fun setFirstEvaluation(
        firstEvaluation: Int?
    ) {
        this.firstEvaluation = firstEvaluation
    }

    @ModelProp
    fun setSecondEvaluation(
        secondEvaluation: Int?
    ) {
        this.secondEvaluation = secondEvaluation
    }

    /**
     * Written by the evaluation setters and read only in setSetup.
     */
    private var firstEvaluation: Int? = null
    private var secondEvaluation: Int? = null

    @AfterPropsSet
    fun setSetup() {
        // Null and zero both count as no rating. With firstEvaluation null or 0, the banner shows
        // and the content hides; with 4, the content shows and the bar gets 4f.
        binding.evaluationBanner.isVisible = firstEvaluation.isNull() || firstEvaluation == 0

        binding.evaluationContent.isVisible = firstEvaluation != null && firstEvaluation != 0

        binding.firstEvaluationMarkRating.rating = firstEvaluation?.toFloat() ?: 0f

        // The divider and the second block follow the same null-or-zero rule, so a
        // secondEvaluation of 0 hides both and leaves the second bar at 0f.
        binding.evaluationDivider.isVisible = secondEvaluation.isNotNull() && secondEvaluation != 0

        binding.secondEvaluation.isVisible = secondEvaluation.isNotNull() && secondEvaluation != 0

        binding.secondEvaluationMarkRating.rating = secondEvaluation?.toFloat() ?: 0f
    }
}
