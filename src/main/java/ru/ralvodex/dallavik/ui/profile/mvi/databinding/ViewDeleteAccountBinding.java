/*
 * Binding for a merge layout, whose views have no root of their own. inflate adds them straight
 * into the given parent and then binds on that parent, so getRoot returns the caller's container.
 * bind looks up the title, the description and the two buttons in order and stops with a
 * NullPointerException naming the first missing id.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ralvodex.dallavik.ui.profile.mvi.R;

/**
 * Views of the view_delete_account merge layout: the delete-account question and its two buttons.
 */
public final class ViewDeleteAccountBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind. It is never a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonCancel;

  private ViewDeleteAccountBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView description, @NonNull Button buttonDelete, @NonNull Button buttonCancel) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.buttonDelete = buttonDelete;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to parent, which becomes the root.
   */
  @NonNull
  public static ViewDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected at once
    // with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which adds the merge's children directly into
    // it.
    inflater.inflate(R.layout.view_delete_account, parent);
    // The lookup runs over the parent's descendants, where the merged views now sit.
    return bind(parent);
  }

  @NonNull
  public static ViewDeleteAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookup order is title, description, button_delete, then button_cancel. Only the first
    // missing one is reported.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // No cast is needed, because the root may be any View.
      return new ViewDeleteAccountBinding(rootView, title, description, buttonDelete, buttonCancel);
    }
    // The failing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
