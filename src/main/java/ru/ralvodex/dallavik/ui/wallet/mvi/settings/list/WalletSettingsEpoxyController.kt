/*
 * Builds the wallet settings list from the screen state, adding a pin-action button, a biometry
 * toggle, a terms-of-use button and a documents button only when the matching state field is
 * present, with dividers between them. Clicks and toggles are not handled here. Each one is pushed
 * into the injected relay as a pair of an integer event code and a payload. A null state yields a
 * single blank space model.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings.list

import android.view.View
import android.widget.CompoundButton
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.core.items.SettingsButtonModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.SettingsToggleModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsScreen

class WalletSettingsEpoxyController(
  private val eventRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<WalletSettingsScreen.WalletSettingsState>() {

  /**
   * Add order sets display order, and the fixed ids let Epoxy match rows across rebuilds. For
   * example, a state with only termsOfUseTitle set yields divider_2, terms_of_use, divider_4.
   */
  override fun buildModels(data: WalletSettingsScreen.WalletSettingsState?) {
    if (data != null) {
      if (data.pinAction != null) {
        add(SettingsButtonModelViewModel_().apply {
          id("pin_action")
          iconRes(R.drawable.ic_pin)
          title(data.pinAction.title)
          clickListener(::onPinActionClicked)
        })
      }
      // The row needs both a non-null biometry and isVisible. The switch position comes from
      // isEnabled.
      if (data.biometry != null && data.biometry.isVisible) {
        add(Divider1Model_().apply { id("divider_1") })
        add(SettingsToggleModelViewModel_().apply {
          id("biometry_toggle")
          iconRes(R.drawable.ic_biometry)
          title(data.biometry.title)
          checked(data.biometry.isEnabled)
          checkedChangeListener(::onBiometryToggled)
        })
      }
      if (data.termsOfUseTitle != null) {
        add(Divider1Model_().apply { id("divider_2") })
        add(SettingsButtonModelViewModel_().apply {
          id("terms_of_use")
          iconRes(R.drawable.ic_terms)
          title(data.termsOfUseTitle)
          clickListener(::onTermsOfUseClicked)
        })
      }
      if (data.documentsTitle != null) {
        add(Divider1Model_().apply { id("divider_3") })
        add(SettingsButtonModelViewModel_().apply {
          id("documents")
          iconRes(R.drawable.ic_docs)
          title(data.documentsTitle)
          clickListener(::onDocumentsClicked)
        })
      }
      // Added after any rows whenever state is non-null, even if no row above was added.
      add(Divider1Model_().apply { id("divider_4") })

    } else {
      // Covers the null state passed before any data is set, so the list is never empty.
      add(BlankSpaceModelViewModel_().apply { id("blank_space") })
    }
  }

  /**
   * Sends code 1004 with the new checked value. The button argument is unused.
   */
  private fun onBiometryToggled(button: CompoundButton, checked: Boolean) {
    eventRelay.accept(1004 to checked)
  }

  /**
   * Button events carry Unit because only the code matters: 1010 here, 1014 for documents and 1013
   * for terms of use.
   */
  private fun onPinActionClicked(view: View) {
    eventRelay.accept(1010 to Unit)
  }

  private fun onDocumentsClicked(view: View) {
    eventRelay.accept(1014 to Unit)
  }

  private fun onTermsOfUseClicked(view: View) {
    eventRelay.accept(1013 to Unit)
  }
}
