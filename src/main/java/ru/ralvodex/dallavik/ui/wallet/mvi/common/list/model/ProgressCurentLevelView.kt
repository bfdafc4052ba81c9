/*
 * A horizontal, centered Epoxy row with two title and value pairs, a percent and a cashback, where
 * each Pair holds the title first and the value second. The cashback value is written through
 * setBalance, and just before the next draw the percent value is padded so that its baseline lines
 * up with the cashback value's.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ModelCurentLevelBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.setBalance

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressCurentLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    val binding = ModelCurentLevelBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    @ModelProp
    fun setPercent(titleToValue: Pair<String, String>) {
        binding.percentTitle.text = titleToValue.first
        binding.percentValue.text = titleToValue.second
    }

    @ModelProp
    fun setCashback(titleToValue: Pair<String, String>) {
        // shift the percent value down so its baseline matches the cashback value
        OneShotPreDrawListener.add(binding.cashbackValue) {
            // Runs once, after layout, when both baselines are known. Example: a cashback baseline
            // of 60px and a percent baseline of 48px add 12px to the percent value's top padding;
            // a negative delta reduces that padding instead.
            val deltaTopBaseline = binding.cashbackValue.baseline - binding.percentValue.baseline
            // A zero delta skips setPadding, so aligned views get no extra layout pass.
            if (deltaTopBaseline != 0) {
                with(binding.percentValue) {
                    setPadding(
                        paddingLeft,
                        paddingTop + deltaTopBaseline,
                        paddingRight,
                        paddingBottom
                    )
                }
            }
        }

        binding.cashbackTitle.text = titleToValue.first
        binding.cashbackValue.setBalance(titleToValue.second)
    }

}
