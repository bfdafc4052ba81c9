package app.events

/**
 * A value with no content: app.handlers.MappingFunction kind 18 emits it whatever the input is,
 * so a subscriber learns only that an item came.
 */
object MarkerObject
