/*
 * Converts a RadioGroup's checked id into a Boolean for the BelmeLor's listener. The value is true
 * only for the onTrigger id.
 */
package belmelor

import android.widget.RadioGroup
import androidx.annotation.IdRes
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.belmelor.BelmeLor

class CheckedChangeListener(
    private val switchView: BelmeLor
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, @IdRes actualValue: Int) {
        val actualIsOn = actualValue == R.id.onTrigger
        // Does nothing when the BelmeLor has no listener set.
        switchView.checkedChangeListener?.invoke(actualIsOn)
    }
}
