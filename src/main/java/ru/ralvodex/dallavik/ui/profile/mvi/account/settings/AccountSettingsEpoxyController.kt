/*
 * Builds the account settings list from a ViewState, choosing rows by accountState, and wires each
 * row's clicks into the relay it shares with AccountSettingsController, which filters those (key,
 * payload) pairs into intents. A thin divider always opens the list and the about block always
 * closes it, so a state that no branch matches shows only those.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import java.util.UUID
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.ui.core.items.IconText2Model
import ru.ralvodex.dallavik.ui.core.items.IconText2Model_
import ru.ralvodex.dallavik.ui.core.items.IconTextModel_
import ru.ralvodex.dallavik.ui.core.items.SwitchViewModel_
import ru.ralvodex.dallavik.ui.core.items.ThickDividerModel_
import ru.ralvodex.dallavik.ui.core.items.ThinDividerModel_
import ru.ralvodex.dallavik.ui.profile.mvi.R

class AccountSettingsEpoxyController(
    private val eventsRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<AccountSettingsScreen.ViewState>() {
  override fun buildModels(data: AccountSettingsScreen.ViewState?) {
    if (data == null) return

    // A null addMembersText means the invite row is active: primary color, enabled, no subtitle.
    // Any text makes it secondary-colored and disabled, and shows that text as its subtitle.
    val isAddMembersColorNeeded = data.addMembersText == null
    val addMembersColor = if (isAddMembersColorNeeded) R.color.textColorPrimary else R.color.textColorSecondary
    val addMessage = if (isAddMembersColorNeeded) null else data.addMembersText


    // Dividers get a random UUID id, so Epoxy sees new divider models on every rebuild. The named
    // rows keep fixed ids, and each is added at most once per build.
    ThinDividerModel_().id(UUID.randomUUID().toString()).addTo(this)

    when (data.accountState) {
      // SINGLE adds a second divider and one row that sends 1011, which the controller's
      // onCreateAccount reads.
      SharedAccountState.SINGLE -> {
        ThinDividerModel_().id(UUID.randomUUID().toString()).addTo(this)
        IconTextModel_()
            .id("shared accounts single")
            .textString(data.familyAccount.toString())
            .icon(R.drawable.ic_share_accounts)
            .clickListener { eventsRelay.accept(1011 to Unit) }
            .addTo(this)
      }
      SharedAccountState.SINGLE_WITH_INVITATIONS -> {
        addInvitations(data.invitationsText)
        addInviteMembers(
            addMembers = addMessage,
            isAddMembersColorNeeded = isAddMembersColorNeeded,
            addMembersColor = addMembersColor,
            inviteText = data.inviteText
        )
      }
      SharedAccountState.SHARED -> {
        addMembers(
            numberOfMembers = data.numberOfParticipants,
            membersText = data.membersText
        )
        addCheckDetails(
            isSharingCheques = data.isSharingCheques,
            accessOperationsText = data.accessOperationsText
        )
      }
      // OWNER combines every row type. The remove-account row comes first, followed by its thick
      // divider.
      SharedAccountState.OWNER -> {
        addRemoveAccount(
            mainCard = data.mainCard,
            deleteCard = data.deleteCard
        )
        addMembers(
            numberOfMembers = data.numberOfParticipants,
            membersText = data.membersText
        )
        addInvitations(data.invitationsText)
        addInviteMembers(
            addMembers = addMessage,
            isAddMembersColorNeeded = isAddMembersColorNeeded,
            addMembersColor = addMembersColor,
            inviteText = data.inviteText
        )
        addCheckDetails(
            isSharingCheques = data.isSharingCheques,
            accessOperationsText = data.accessOperationsText
        )
      }
      else -> Unit
    }

    addMore(data.aboutText)
  }

  /**
   * The action text shows the participant count as a string, so 3 shows as "3". Clicks send 2102
   * for onMembersIntent.
   */
  private fun addMembers(
      numberOfMembers: Int,
      membersText: CharSequence
  ) = IconText2Model_()
      .id("members")
      .model(
          IconText2Model(
              title = membersText,
              icon = R.drawable.ic_share_accounts,
              action = numberOfMembers.toString(),
              actionVisible = true,
              actionTextColor = R.color.textColorSecondary,
              clickListener = { eventsRelay.accept(2102 to Unit) }
          )
      )
      .addTo(this)

  /**
   * A null isSharingCheques draws the switch off, and its toggles send nothing. Otherwise each
   * toggle sends 2105 with the new checked value for onChangeCheck.
   */
  private fun addCheckDetails(isSharingCheques: Boolean?, accessOperationsText: CharSequence) {
    ThickDividerModel_().id(UUID.randomUUID().toString()).addTo(this)
    SwitchViewModel_()
        .id("allow checks")
        .title(accessOperationsText)
        .checked(isSharingCheques ?: false)
        .changeListener { isChecked: Boolean ->
          if (isSharingCheques != null) {
            eventsRelay.accept(2105 to isChecked)
          }
        }
        .addTo(this)
  }

  /**
   * Clicks send 2103 for onInvitationsIntent.
   */
  private fun addInvitations(
      invitationsText: CharSequence
  ) {
    IconText2Model_()
        .id("invitations")
        .model(
            IconText2Model(
                title = invitationsText,
                icon = R.drawable.ic_sent_invites,
                clickListener = {
                  eventsRelay.accept(2103 to Unit)
                }
            ))
        .addTo(this)
  }

  /**
   * The action sends 2101, which onDeleteAccount passes only after the confirmation dialog is
   * accepted.
   */
  private fun addRemoveAccount(mainCard: CharSequence, deleteCard: CharSequence) {
    IconText2Model_()
        .id("remove account")
        .model(
            IconText2Model(
                title = mainCard,
                action = deleteCard,
                actionVisible = true,
                actionListener = { eventsRelay.accept(2101 to Unit) }
            )
        )
        .addTo(this)
    ThickDividerModel_().id(UUID.randomUUID().toString()).addTo(this)
  }

  /**
   * Added for every state after the state-specific rows; clicks send 2106 for onMoreIntent.
   */
  private fun addMore(aboutText: CharSequence) {
    ThickDividerModel_().id(UUID.randomUUID().toString()).addTo(this)
    IconText2Model_()
        .id("more")
        .model(
            IconText2Model(
                title = aboutText,
                icon = R.drawable.ic_info,
                clickListener = { eventsRelay.accept(2106 to Unit) }
            ))
        .addTo(this)
  }

  /**
   * Every enabled flag follows isAddMembersColorNeeded, so the row is enabled exactly when
   * addMembersText is null. Clicks send 2104 for onInviteIntent.
   */
  private fun addInviteMembers(
      addMembers: String?,
      isAddMembersColorNeeded: Boolean,
      addMembersColor: Int,
      inviteText: CharSequence
  ) {
    IconText2Model_()
        .id("add members")
        .model(
            IconText2Model(
                title = inviteText,
                subtitle = addMembers,
                icon = R.drawable.ic_add_member_selectable,
                titleColor = addMembersColor,
                subtitleTextColor = addMembersColor,
                enabled = isAddMembersColorNeeded,
                iconEnabled = isAddMembersColorNeeded,
                titleEnabled = isAddMembersColorNeeded,
                subtitleEnabled = isAddMembersColorNeeded,
                clickListener = {
                  eventsRelay.accept(2104 to Unit)
                }
            )
        )
        .addTo(this)
  }
}
