package ru.ralvodex.dallavik.domain.stories.services

/**
 * The slide load callback under the name the slide prefetch consumer uses.
 */
typealias SlidePrefetchCallback = StorySlideLoadCallback
