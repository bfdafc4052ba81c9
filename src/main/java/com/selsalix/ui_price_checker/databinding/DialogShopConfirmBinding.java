/*
 * Binds the dialog_shop_confirm layout. Under a ConstraintLayout root it holds an ImageView,
 * geo_position_problem, plus five TextViews: left and right buttons, a subtitle, a body text and a
 * title. Callers get a binding from inflate, which creates the view tree detached and optionally
 * adds it to a parent. They can also pass an already inflated root straight to bind. bind requires
 * all six children to be present and otherwise throws, naming the first missing ID.
 */
package com.selsalix.ui_price_checker.databinding;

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

import com.selsalix.ui_price_checker.R;

public final class DialogShopConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView geoPositionProblem;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public DialogShopConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView geoPositionProblem, @NonNull TextView leftBtn, @NonNull TextView rightBtn,
      @NonNull TextView subtitle, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.geoPositionProblem = geoPositionProblem;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching. A non-null parent supplies layout params for
    // the root's size and margins without adding the root to it.
    View root = inflater.inflate(R.layout.dialog_shop_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopConfirmBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.geo_position_problem;
      ImageView geoPositionProblem = ViewBindings.findChildViewById(rootView, id);
      if (geoPositionProblem == null) {
        break missingId;
      }

      // This ID is camelCase in the layout, unlike the snake_case IDs around it, so the R.id name
      // used here follows that spelling exactly.
      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // R.id.title is the same ID the other dialog bindings look up. The search is limited to
      // rootView's descendants, so it finds this dialog's title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogShopConfirmBinding((ConstraintLayout) rootView, geoPositionProblem, leftBtn,
          rightBtn, subtitle, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
