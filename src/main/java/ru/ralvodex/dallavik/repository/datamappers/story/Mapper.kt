/*
 * Maps story network responses into domain stories, preview lists and database rows. A slide holds
 * its content as a list of named params. Each domain field takes the first param whose name
 * matches "title", "description", "footer", "background", "progress" or "close", and gives null
 * when no param matches. toDB saves the fully mapped Story under the story id.
 */
package ru.ralvodex.dallavik.repository.datamappers.story

import ru.ralvodex.dallavik.data.network.models.story.StoriesDataNM
import ru.ralvodex.dallavik.data.network.models.story.StoryDataNM
import ru.ralvodex.dallavik.data.network.models.story.StoryNM
import ru.ralvodex.dallavik.data.storage.db.models.StoryDB
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview

/**
 * Slide duration is multiplied by 1000 and cut to Long, so 2.5 becomes 2500. A null slides list
 * stays null. The button action type is resolved by getByItemName even when on_click or its
 * action_type is null.
 */
fun StoryDataNM.toDomainStory(): Story {
    return Story(
        id = data.story.id,
        type = data.story.type,
        isShown = data.story.is_shown,
        slides = data.story.slides?.map { slide ->
            // Основные данные слайда
            Story.Slide(
                id = slide.id,
                name = slide.name,
                duration = (slide.duration * 1000).toLong(),
                titleStory = findTextStory("title", slide.params),
                descriptionStory = findTextStory("description", slide.params),
                button = slide.params.firstOrNull { it.name == "footer" }?.let { params ->
                    Story.Slide.ButtonStory(
                        value = params.value,
                        backgroundColor = params.background_color,
                        textColor = params.text_color,
                        action = Story.Slide.Action(
                            type = Story.Slide.ButtonStory.ActionType.getByItemName(params.on_click?.action_type),
                            value = params.on_click?.action_value
                        )
                    )
                },
                background = slide.params.firstOrNull { it.name == "background" }?.value,
                progress = slide.params.firstOrNull { it.name == "progress" }?.let { params ->
                    Story.Slide.ProgressStory(
                        backgroundColor = params.background_color,
                        progressColor = params.progress_color
                    )
                },
                closeColor = slide.params.firstOrNull { it.name == "close" }?.background_color
            )
        },
        isRequired = data.story.required,
        prevStoryId = data.prev_story_id,
        nextStoryId = data.next_story_id
    )
}


/**
 * Only the first param with the given name is used, and later duplicates are ignored. The text
 * type is resolved by name through getByItemName.
 */
fun findTextStory(text: String, params: List<StoryNM.Param>): Story.Slide.TextStory? = params
    .firstOrNull { it.name == text }?.let { lastTitle ->
        Story.Slide.TextStory(
            type = Story.Slide.TextStory.TextType.getByItemName(lastTitle.type),
            value = lastTitle.value,
            color = lastTitle.text_color
        )
    }


fun StoriesDataNM.toDomainPreview(): List<StoryPreview> =
    data.stories.map { stories ->

        val title = stories.preview?.params?.firstOrNull { it.name == "title" }?.value
        // Title text and its color both come from the same first "title" param. A missing preview
        // or params list makes title, color and background null.
        val color = stories.preview?.params?.firstOrNull { it.name == "title" }?.text_color
        val background =
            stories.preview?.params?.firstOrNull { it.name == "background" }?.value

        StoryPreview(
            id = stories.id,
            type = stories.type,
            isRequired = stories.required,
            isShown = stories.is_shown,
            text = title,
            color = color,
            backgroundUrl = background
        )
    }

fun StoryDataNM.toDB(): StoryDB =
    StoryDB(
        id = data.story.id,
        story = toDomainStory()
    )

/**
 * The stored story is returned as it was saved.
 */
fun StoryDB.toDomain(): Story =
    story
