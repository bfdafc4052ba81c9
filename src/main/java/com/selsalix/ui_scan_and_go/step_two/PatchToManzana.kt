/*
 * Payload-free Action; as an object, every dispatch shares one instance.
 */
package com.selsalix.ui_scan_and_go.step_two

object PatchToManzana : Action()
