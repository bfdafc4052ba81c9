/*
 * Binds the dialog_enter_manually layout to typed fields: an EditText for the code, a TextView
 * search button and a TextView title, all under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind finds each child by ID and throws if any is absent; otherwise it wraps the
 * found views in a new binding. The binding only holds references and neither reads nor changes
 * the views.
 */
package com.selsalix.ui_price_checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_price_checker.R;

public final class DialogEnterManuallyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final TextView title;

  public DialogEnterManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEditText, @NonNull TextView searchBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.searchBtn = searchBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container when
    // the view is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterManuallyBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.code_edit_text;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new DialogEnterManuallyBinding((ConstraintLayout) rootView, codeEditText, searchBtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
