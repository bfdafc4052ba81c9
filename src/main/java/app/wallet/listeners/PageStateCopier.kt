package app.wallet.listeners

import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen

internal object PageStateCopier : Function1<UpReadScreen.PageState, UpReadScreen.PageState> {

  /**
   * Returns a copy of the page in which the [suggestions] of every radio and text field are cleared.
   * */
  override fun invoke(currentPage: UpReadScreen.PageState): UpReadScreen.PageState {
    // Group and field keys are kept and only field values are replaced. Fields that are neither
    // radio nor text are returned unchanged.
    return currentPage.copy(
        groups = currentPage.groups.mapValues { groupState ->
          groupState.value.copy(
              fields = groupState.value.fields.mapValues { fieldState ->
                when (val field = fieldState.value) {
                  is UpReadScreen.Field.RadioField -> field.copy(suggestions = null)
                  is UpReadScreen.Field.TextField -> field.copy(suggestions = null)
                  else -> field
                }
              }
          )
        }
    )
  }
}
