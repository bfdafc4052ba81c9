package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview

/**
 * Unlike UpdateProfileState and RaltalixNewsState, the second type argument here is Throwable.
 */
data class UpdateStoriesPreview(val storiesState: LceStateGeneric<List<StoryPreview>, Throwable>) :
    ScreenAction()
