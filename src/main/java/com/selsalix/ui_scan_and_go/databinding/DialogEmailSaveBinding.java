/*
 * Binds the dialog_email_save layout, a LinearLayout holding a title and two clickable text views
 * for the action and the dismissal. inflate creates the layout and calls bind. bind resolves the
 * three children by id in a fixed order. It throws a NullPointerException that names the first id
 * it cannot find.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

public final class DialogEmailSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView dismissBtn;

  @NonNull
  public final TextView title;

  public DialogEmailSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView dismissBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.dismissBtn = dismissBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_email_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailSaveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, so the code after it runs only on
    // failure, with id set to the view that was missing.
    missingId: {
      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      TextView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogEmailSaveBinding((LinearLayout) rootView, actionBtn, dismissBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
