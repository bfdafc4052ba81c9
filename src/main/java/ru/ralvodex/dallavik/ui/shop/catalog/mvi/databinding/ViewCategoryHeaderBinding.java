/*
 * Binds the category header layout: a LinearLayout root holding a title and a view-type button.
 * The non-attaching inflate builds the tree, optionally adds it to the parent, and binds the new
 * root. bind finds the two children by ID and exposes the root twice, as rootView and as
 * headerLayout.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewCategoryHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialTextView headerTitle;

  @NonNull
  public final AppCompatImageView viewTypeBtn;

  public ViewCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull MaterialTextView headerTitle,
      @NonNull AppCompatImageView viewTypeBtn) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.viewTypeBtn = viewTypeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // headerLayout is the root itself, not a looked-up child, because the child search does not
      // match rootView. The cast runs before any ID is set, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.ViewIds.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.viewTypeBtn;
      AppCompatImageView viewTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeBtn == null) {
        break missingId;
      }

      // rootView and headerLayout refer to the same object, so changes made through either field
      // affect both.
      return new ViewCategoryHeaderBinding((LinearLayout) rootView, headerLayout, headerTitle,
          viewTypeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
