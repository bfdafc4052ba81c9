package uicontrols

import android.view.View

import ru.ralvodex.dallavik.ui.core.items.InputCheckedView

class InputFocusChangeListener(val inputCheckedView: InputCheckedView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        with (inputCheckedView.binding) {
            // The check mark is shown only when the field lost focus and holds text
            inputTextItemOk.visibility =
                    if (!hasFocus && inputTextItemInput.editText!!.text.isNotEmpty()) View.VISIBLE
                    else View.GONE
            // On an empty field, neither gaining nor losing focus is forwarded to the outer
            // listener.
            if (inputTextItemInput.editText!!.text.isNotEmpty())
                inputCheckedView.focusChangeListener?.onFocusChange(view, hasFocus)
        }
    }
}
