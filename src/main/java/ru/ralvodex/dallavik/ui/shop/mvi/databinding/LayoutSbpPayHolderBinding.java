/*
 * Binds the SBP pay holder layout, whose root is a ConstraintLayout holding an icon, a title and a
 * subtitle. inflate builds the layout's own root, adds it to a parent only on request, and then
 * binds that root. bind requires all three child views and throws with the resource name of the
 * first id it cannot find.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class LayoutSbpPayHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView layoutSbpPayIcon;

  @NonNull
  public final MaterialTextView layoutSbpPaySubtitle;

  @NonNull
  public final MaterialTextView layoutSbpPayTitle;

  public LayoutSbpPayHolderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView layoutSbpPayIcon,
      @NonNull MaterialTextView layoutSbpPaySubtitle,
      @NonNull MaterialTextView layoutSbpPayTitle) {
    this.root = root;
    this.layoutSbpPayIcon = layoutSbpPayIcon;
    this.layoutSbpPaySubtitle = layoutSbpPaySubtitle;
    this.layoutSbpPayTitle = layoutSbpPayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSbpPayHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSbpPayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent serves only to build layout params,
    // and the view is added by addView below, so the returned root is the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_sbp_pay_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSbpPayHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_sbp_pay_icon;
      AppCompatImageView layoutSbpPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSbpPayIcon == null) {
        break missingId;
      }

      id = R.id.layout_sbp_pay_subtitle;
      MaterialTextView layoutSbpPaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSbpPaySubtitle == null) {
        break missingId;
      }

      id = R.id.layout_sbp_pay_title;
      MaterialTextView layoutSbpPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSbpPayTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with a ClassCastException.
      return new LayoutSbpPayHolderBinding((ConstraintLayout) rootView, layoutSbpPayIcon,
          layoutSbpPaySubtitle, layoutSbpPayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
