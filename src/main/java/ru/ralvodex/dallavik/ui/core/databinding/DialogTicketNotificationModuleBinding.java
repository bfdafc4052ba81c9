/*
 * Wraps the dialog_ticket_notification_module layout, whose root itself is a MaterialTextView, so
 * the binding holds no child fields and getRoot returns the text view with its own type. inflate
 * creates it, adds it to a parent only if asked, and passes it to bind.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class DialogTicketNotificationModuleBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  public DialogTicketNotificationModuleBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketNotificationModuleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null view throws NullPointerException above; a non-null view that is not a
    // MaterialTextView throws ClassCastException here.
    return new DialogTicketNotificationModuleBinding((MaterialTextView) rootView);
  }

  @NonNull
  public static DialogTicketNotificationModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketNotificationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the MaterialTextView that bind casts.
    View root = inflater.inflate(R.layout.dialog_ticket_notification_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
