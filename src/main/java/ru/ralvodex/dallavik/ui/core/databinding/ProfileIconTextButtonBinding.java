/*
 * Wraps the profile_icon_text_button layout, whose root must be a LinearLayout, and exposes its
 * chevron, icon and label plus the root as a container. Unlike the parent-based bindings beside
 * it, inflate creates a separate view tree, optionally adds it to a parent, and binds the new
 * root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class ProfileIconTextButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final ImageView iconTextIcon;

  @NonNull
  public final TextView iconTextText;

  /**
   * bind sets this to the same object as rootView instead of searching for it.
   */
  @NonNull
  public final LinearLayout itemTextContainer;

  public ProfileIconTextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull ImageView iconTextIcon,
      @NonNull TextView iconTextText, @NonNull LinearLayout itemTextContainer) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.iconTextIcon = iconTextIcon;
    this.iconTextText = iconTextText;
    this.itemTextContainer = itemTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIconTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller adds getRoot() to a hierarchy as needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent without attaching it. Attaching is done separately, so the view bound is the
    // layout's own root. When attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.profile_icon_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIconTextButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon_text_icon;
      ImageView iconTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconTextIcon == null) {
        break missingId;
      }

      id = R.id.icon_text_text;
      TextView iconTextText = ViewBindings.findChildViewById(rootView, id);
      if (iconTextText == null) {
        break missingId;
      }

      // findChildViewById does not match the root view itself, so the container is taken by
      // casting rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemTextContainer = (LinearLayout) rootView;

      return new ProfileIconTextButtonBinding((LinearLayout) rootView, chevron, iconTextIcon,
          iconTextText, itemTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
