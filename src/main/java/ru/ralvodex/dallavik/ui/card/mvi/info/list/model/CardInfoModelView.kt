/*
 * Renders the loyalty card. Most props fill texts, progress bars and status icons right away, but
 * the premium and enabled flags are only stored and then applied in setup after all props are
 * bound. Because setup runs last, it overrides some of the setters' work, such as the user status
 * text, the background and the alpha of the status icons. Progress is split over two bars, each
 * holding up to 100.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewCardInfoModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CardInfoModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  /**
   * Passed to setUserStatusIcon. Friend lights the Friend icon, BestFriend lights both the Friend
   * and BestFriend icons, and Buddy changes nothing.
   */
  sealed class Status {
    object Friend : Status()
    object Buddy : Status()
    object BestFriend : Status()
  }

  internal val binding: ViewCardInfoModelBinding

  /**
   * Held until setup; neither setter touches the views.
   */
  private var kdPremium: Boolean = false
  private var cardEnabled: Boolean = false

  init {
    val inflater = LayoutInflater.from(context)
    binding = ViewCardInfoModelBinding.inflate(inflater, this)

    setBackgroundResource(R.drawable.bg_card_barcode)
  }

  @ModelProp
  fun setAmountUntilNext(amount: String) {
    binding.nextStatusValue.text = amount
  }

  @ModelProp
  fun setCardEnabled(enabled: Boolean) {
    cardEnabled = enabled
  }

  @ModelProp
  fun setDetails(details: String) {
    binding.details.text = details
  }

  @CallbackProp
  fun setDetailsButtonClickListener(listener: OnClickListener?) {
    binding.details.setOnClickListener(listener)
  }

  @ModelProp
  fun setIsKdPremium(isKdPremium: Boolean) {
    kdPremium = isKdPremium
  }

  @ModelProp
  fun setMonth(month: String) {
    binding.month.text = month
  }

  @ModelProp
  fun setProgress(progress: Int) {
    // Values above 200 throw. Values below zero are not checked here.
    if (progress > 200) throw IllegalArgumentException("progress should be in range of 0..200")

    // Example: 150 fills the first bar to 100 and the second to 50. 80 sets only the first bar to
    // 80 and leaves the second bar's value unchanged.
    if (progress > 100) {
      binding.firstStageProgress.progress = 100
      binding.secondStageProgress.progress = progress - 100
    } else {
      binding.firstStageProgress.progress = progress
    }
  }

  @ModelProp
  fun setNextStatusTitle(title: String?) {
    binding.nextStatusTitle.text = title
  }

  /**
   * DoNotHash leaves the status out of the model's hashCode and equals state. A change of status
   * alone therefore does not make Epoxy treat the model as changed.
   */
  @ModelProp(options = [ModelProp.Option.DoNotHash])
  fun setUserStatusIcon(status: Status) {
    when (status) {
      Status.Buddy -> Unit
      Status.Friend -> binding.imageFriend.alpha = 1f
      Status.BestFriend -> {
        binding.imageBestFriend.alpha = 1f
        // The recursive call also lights the Friend icon, so BestFriend shows two icons at full
        // alpha.
        setUserStatusIcon(Status.Friend)
      }
    }
  }

  @TextProp
  fun setUserStatus(userStatus: CharSequence?) {
    binding.userStatus.text = userStatus
  }

  @ModelProp
  fun setVipStatus(isVip: Boolean) {
    if (isVip) setBackgroundResource(R.drawable.bg_card_vip)

    binding.vipStatus.isVisible = isVip
  }

  @ModelProp
  fun setStatusGroupIsVisible(isVisible: Boolean) {
    binding.statusGroup.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
  }

  /**
   * Applies the premium and enabled state once all props are set,
   * since it depends on both of them.
   */
  @AfterPropsSet
  fun setup() {
    binding.kdPremiumCrown.isVisible = kdPremium
    binding.kdPremiumPrivileges.isVisible = kdPremium

    // The premium icon takes the place of the status text. The text from setUserStatus is cleared
    // because setup runs after it.
    if (kdPremium) {
      binding.userStatus.text = null

      val id = if (cardEnabled) R.drawable.ic_kd_premium
      else R.drawable.ic_kd_premium_disable

      binding.userStatus.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, id), null, null, null
      )
    }

    if (cardEnabled) {
      setBackgroundResource(R.drawable.bg_card_barcode)
      binding.imageBuddy.setImageResource(R.drawable.ic_buddy)
      binding.imageFriend.setImageResource(R.drawable.ic_friend)
      binding.imageBestFriend.setImageResource(R.drawable.ic_best_friend)
      binding.kdPremiumCrown.setImageResource(R.drawable.ic_kd_premium_crown)
    } else {
      // The 0.4 alpha set below overrides the full alpha from setUserStatusIcon, since setup runs
      // after all props.
      setBackgroundResource(R.drawable.bg_card_block)

      with(binding.imageBuddy) {
        setImageResource(R.drawable.ic_buddy_block)
        alpha = 0.4f
      }
      with(binding.imageFriend) {
        setImageResource(R.drawable.ic_friend_block)
        alpha = 0.4f
      }
      with(binding.imageBestFriend) {
        setImageResource(R.drawable.ic_best_friend_block)
        alpha = 0.4f
      }

      binding.kdPremiumCrown.setImageResource(R.drawable.ic_kd_premium_crown_disable)
    }
  }

}
