/*
 * Maps the need_update_controller layout to typed fields: a ConstraintLayout root, a
 * ProgressButton, an ImageView and two text views. Both inflate overloads end in bind, which looks
 * the four children up by id in order. It returns a complete holder or throws naming the first
 * missing id.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class NeedUpdateControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final ImageView couponCloseButton;

  /**
   * Declared as plain TextView, so any TextView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public NeedUpdateControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton button, @NonNull ImageView couponCloseButton,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.couponCloseButton = couponCloseButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedUpdateControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedUpdateControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is added afterwards, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.need_update_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedUpdateControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.IdResources.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.IdResources.coupon_close_button;
      ImageView couponCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (couponCloseButton == null) {
        break missingId;
      }

      id = R.IdResources.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NeedUpdateControllerBinding((ConstraintLayout) rootView, button, couponCloseButton,
          description, title);
    }
    // Reached only through a break. getResourceName expands id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
