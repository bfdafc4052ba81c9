package ru.ralvodex.dallavik.domain.stories

/**
 * Scenario string for stories shown on the main screen.
 */
const val MAIN_STORY_SCENARIO = "main_screen"
/**
 * Scenario string for stories shown in the preview.
 */
const val PREVIEW_STORY_SCENARIO = "preview"
