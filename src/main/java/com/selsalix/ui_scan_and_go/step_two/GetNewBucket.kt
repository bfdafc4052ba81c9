/*
 * Action subtype declared as an object, with no fields and one shared instance.
 */
package com.selsalix.ui_scan_and_go.step_two

object GetNewBucket : Action()
