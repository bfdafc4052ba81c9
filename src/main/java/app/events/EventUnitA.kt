package app.events

/**
 * An event without content: app.mappers5.DomainMapperFunction kind 11 emits it for every item,
 * the upstream value acting only as a trigger.
 */
object EventUnitA
