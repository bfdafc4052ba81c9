/*
 * Turns a FundingListState into the funding screen's Epoxy model list, and sends user actions from
 * those models into one relay. buildModels adds sections in a fixed order: title, description,
 * optional banner, input field, optional chips, then bank. Spacer models follow most sections, so
 * the list order matches the call order. Every callback pushes a pair of an event id and a payload
 * into the relay. The three public methods give filterEvents the matching id, so the screen can
 * subscribe to each kind of action on its own.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.ui.core.banner.BannerKdPayModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.SimpleTextModelViewModel_

class FundingEpoxyController :
  TypedEpoxyController<FundingScreen.FundingListState>() {

  // Event ids: 1 - chip selected, 2 - text input, 3 - banner click
  private val events: PublishRelay<Pair<Int, Any>> = PublishRelay.create()

  override fun buildModels(data: FundingScreen.FundingListState?) {
    // With no state yet, no models are added and the list stays empty.
    if (data == null) return
    createTitle(data.title)
    createDescription(data.description)
    createBanner(data.banner, data.bannerDescription)
    createInputField(data.inputFieldTitle, data.inputField, data.inputFieldDescription)
    createChips(data.inputChips)
    createBank(data.bankNameToLogo)
  }

  private fun createTitle(title: CharSequence) {
    SimpleTextModelViewModel_()
      .id("title")
      .content(title)
      .appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_Title_H26)
      .lineHeightRes(R.dimen.dp32)
      .addTo(this)
    BlankSpaceModelViewModel_()
      .id("title_spacing")
      .heightResId(R.dimen.dp20)
      .addTo(this)
  }

  private fun createDescription(description: CharSequence?) {
    // A null description still adds this model with empty content, plus its 20dp spacer, so the
    // sections below keep their position.
    SimpleTextModelViewModel_()
      .id("description")
      .content(description ?: "")
      .appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_Secondary)
      .lineHeightRes(R.dimen.dp22)
      .addTo(this)

    BlankSpaceModelViewModel_()
      .id("description_spacing")
      .heightResId(R.dimen.dp20)
      .addTo(this)
  }

  private fun createBanner(banner: Banner?, bannerDescription: CharSequence?) {
    // Without a banner, none of its models are added, including its trailing 24dp space.
    if (banner == null) return
    // The model id includes banner.id, so a different banner gets a different id.
    BannerKdPayModelViewModel_()
      .id("banner_" + banner.id)
      .title(banner.title)
      .text(banner.text)
      .footer(banner.footer)
      .bannerClickListener(View.OnClickListener {
        // Every tap emits id 3 with Unit, whatever bannerLink holds. actionIsExist only tells the
        // view whether a link type is present.
        events.accept(3 to Unit)
      })
      .backgroundImage(banner.imageBanner?.background)
      .rightImage(banner.imageBanner?.rightImage)
      .style(banner.style)
      .actionIsExist(banner.bannerLink?.linkType.isNotNull())
      .addTo(this)
    // The 20dp space and the caption are added only as a pair. The 24dp space after them is added
    // in both cases.
    if (bannerDescription != null) {
      BlankSpaceModelViewModel_().id("banner_description_space")
        .heightResId(R.dimen.dp20)
        .addTo(this)
      SimpleTextModelViewModel_()
        .id("banner_description")
        .content(bannerDescription)
        .appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Secondary)
        .lineHeightRes(R.dimen.dp16)
        .addTo(this)
    }
    BlankSpaceModelViewModel_().id("banner_space")
      .heightResId(R.dimen.dp24)
      .addTo(this)
  }

  private fun createInputField(
    title: CharSequence,
    inputField: FundingScreen.InputField,
    description: FundingScreen.InputFieldDescriptionType?
  ) {
    SimpleTextModelViewModel_()
      .id("input_title")
      .content(title)
      .appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H17_Bold)
      .lineHeightRes(R.dimen.dp22)
      .addTo(this)

    BlankSpaceModelViewModel_()
      .id("input_top_space")
      .heightResId(R.dimen.dp16)
      .addTo(this)

    // The pair carries the amount and the currency separately. The view appends the currency to
    // the digits itself.
    FundingTextInputModelViewModel_()
      .id("input")
      .content(inputField.value to inputField.currency)
      .hint(inputField.hint)
      .isError(inputField.isError)
      .afterTextChangedListener {
        // Forwards the digit-only string that the view reports, under id 2.
        events.accept(2 to it)
      }
      .addTo(this)

    BlankSpaceModelViewModel_()
      .id("input_bottom_space")
      .heightResId(R.dimen.dp8)
      .addTo(this)

    // Error and Hint use different model ids and text styles. A null description adds nothing,
    // leaving only the 8dp space under the field.
    when (description) {
      is FundingScreen.InputFieldDescriptionType.Error -> SimpleTextModelViewModel_()
        .id("input_description_error")
        .content(description.error)
        .appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Primary)
        .addTo(this)
      is FundingScreen.InputFieldDescriptionType.Hint -> SimpleTextModelViewModel_()
        .id("input_description_hint")
        .content(description.text)
        .appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Secondary)
        .addTo(this)
      null -> Unit
    }
  }

  private fun createChips(inputChips: List<FundingScreen.SumChip>?) {
    // A null list drops both the chips and their spacer. An empty list still adds both.
    if (inputChips == null) return
    BlankSpaceModelViewModel_().id("chips_space")
      .heightResId(R.dimen.dp16)
      .addTo(this)
    FundingChipsModelViewModel_()
      .id("chips")
      .addChips(inputChips)
      .chipClickListener {
        // Emits id 1 with the value that the chips view passes for the tapped chip.
        events.accept(1 to it)
      }
      .addTo(this)
  }

  private fun createBank(bankNameToLogo: Pair<String, String>) {
    // The pair's first value is shown as the bank name, and the second goes to bankUrl.
    BlankSpaceModelViewModel_().id("bank_space")
      .heightResId(R.dimen.dp32)
      .addTo(this)
    BankItemModelViewModel_()
      .id("bank")
      .name(bankNameToLogo.first)
      .bankUrl(bankNameToLogo.second)
      .addTo(this)
    BlankSpaceModelViewModel_()
      .id("bank_space_bottom")
      .heightResId(R.dimen.dp64)
      .addTo(this)
  }

  /**
   * These ids must stay in step with the ids pushed in createChips, createInputField and
   * createBanner.
   */
  fun onChipSelected(): Observable<String> = events.filterEvents(1)
  fun onInput(): Observable<String> = events.filterEvents(2)
  fun onBannerClicked(): Observable<Unit> = events.filterEvents(3)
}
