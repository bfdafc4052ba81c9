/*
 * Gives typed access to the single text child of the notification-header layout, either after
 * inflating that layout into a parent or by binding an existing view tree.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class NotificationHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView notificationHeaderText;

  public NotificationHeaderBinding(@NonNull View rootView,
      @NonNull TextView notificationHeaderText) {
    this.rootView = rootView;
    this.notificationHeaderText = notificationHeaderText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null guard for callers that bypass the annotation; the layout is attached to parent and
    // parent is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.notification_header, parent);
    return bind(parent);
  }

  @NonNull
  public static NotificationHeaderBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed; a missing view throws at once, with
    // its resource name in the message.
    int id = R.id.notification_header_text;
    TextView notificationHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (notificationHeaderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NotificationHeaderBinding((View) rootView, notificationHeaderText);
  }
}
