/*
 * Action subtype that carries two plain strings, friendCardNumber and bucketId, and compares by
 * value.
 */
package com.selsalix.ui_scan_and_go.step_two

data class GetCardBalance(
        val friendCardNumber: String,
        val bucketId: String
) : Action()
