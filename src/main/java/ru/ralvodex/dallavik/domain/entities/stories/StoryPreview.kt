/*
 * Immutable value holding a story preview's id, type, required and shown flags, plus optional
 * text, color and background URL.
 */
package ru.ralvodex.dallavik.domain.entities.stories

data class StoryPreview(val id: Int,
                        val type: String,
                        val isRequired: Boolean,
                        val isShown: Boolean,
                        val text: String?,
                        val color: String?,
                        val backgroundUrl: String?)
