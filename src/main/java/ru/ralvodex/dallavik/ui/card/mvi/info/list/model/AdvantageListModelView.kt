/*
 * Hosts a nested Epoxy list for one advantage. The init block inflates the layout into this frame
 * and attaches controller to its list. The three prop setters only store values, and setup, which
 * Epoxy calls after the props are bound, passes them to the controller in one setData call.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewAdvantageListModelBinding
import ru.ralvodex.dallavik.ui.card.mvi.info.list.AdvantageEpoxyController

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AdvantageListModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt)
{

  /**
   * Public and created once per view, so the same controller is reused each time the view is
   * rebound.
   */
  val controller = AdvantageEpoxyController()

  private var advantage: Advantage? = null
  private var expanded: Boolean? = null
  private var expandedClickListener: View.OnClickListener? = null

  init {
    val inflater = LayoutInflater.from(context)
    val binding = ViewAdvantageListModelBinding.inflate(inflater, this)

    binding.list.setController(controller)
  }

  @AfterPropsSet
  fun setup() {
    // setData is skipped unless isNotNull holds for all three values. In that case the controller
    // keeps the data it last received.
    if (advantage.isNotNull() && expanded.isNotNull() && expandedClickListener.isNotNull())
      controller.setData(advantage, expanded, expandedClickListener)
  }

  @ModelProp
  fun setAdvantage(advantage: Advantage?) {
    this.advantage = advantage
  }

  @ModelProp
  fun setExpanded(isExpanded: Boolean?) {
    this.expanded = isExpanded
  }

  @CallbackProp
  fun setExpandedClickListener(expandedClickListener: View.OnClickListener?) {
    this.expandedClickListener = expandedClickListener
  }

}
