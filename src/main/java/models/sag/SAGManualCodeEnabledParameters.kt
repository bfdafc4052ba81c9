/*
 * Holds an on/off flag paired with a string parameter, with no behavior of its own.
 */
package models.sag

data class SAGManualCodeEnabledParameters(
    val isEnabled: Boolean,
    val manualParam: String
)
