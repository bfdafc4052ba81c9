/*
 * Lists every input the rating screen's reducer handles, including user events and results
 * delivered back to it. Being sealed lets ActionsReducer handle each subtype exhaustively. Object
 * subtypes carry no data.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.profile.PictureState
import java.io.File

sealed class ScreenAction {
  /**
   * Data classes compare by value, so two EmailInput actions with equal text are equal.
   */
  data class EmailInput(val email: String): ScreenAction()
  data class CommentaryInput(val comment: String): ScreenAction()
  data class RatingSelected(val rating: Int): ScreenAction()
  object ConfirmButton: ScreenAction()
  object SuccessConfirmButton: ScreenAction()
  data class ImageFileDelivered(val image: File): ScreenAction()
  object OnBackPressed: ScreenAction()
  object ImageSelectionDialogCancel: ScreenAction()
  data class SendMessageState(val state: LceStateGeneric<Unit, String>): ScreenAction()
  data class ImageState(val pictureState: PictureState): ScreenAction()
  /**
   * A null profile is a valid payload.
   */
  data class ProfileState(val profile: Profile?): ScreenAction()
  object ClearImageButtonClicked: ScreenAction()
  object ValidateData: ScreenAction()
  object CloseDialogPositive: ScreenAction()
  object CloseDialogNegative: ScreenAction()
  object CloseDialogDismiss: ScreenAction()
  object PickImageButton: ScreenAction()
}
