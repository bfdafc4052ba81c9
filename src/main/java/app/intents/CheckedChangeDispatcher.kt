/*
 * Checked-state listener whose opType picks the target: 0 forwards the new state to a bucket
 * controller's relay, and any other value hands the change to a toggle model view.
 */
package app.intents

import android.widget.CompoundButton

import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController

import ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview.DescriptionToggleModelView

class CheckedChangeDispatcher(val target: Any?, val opType: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, checked: Boolean) {
        when (opType) {
            // The checked flag itself is the payload paired with code 10043; a target of another
            // type throws ClassCastException here.
            0 -> (target as SecondStepProductBucketController)
                .eventsRelay.accept(10043 to checked)
            else -> {
                (target as DescriptionToggleModelView).apply {
                    checkedChangeListener?.onCheckedChanged(view, checked)
                    binding.descriptionToggleOptionSwitch.isChecked = !checked
                }
            }
        }
    }
}
