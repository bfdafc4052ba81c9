/*
 * Binds the dialog_image_module layout, whose root is a FrameLayout holding an AppCompatImageView
 * with id image_content. inflate creates the layout, adds it to a parent only on request, and
 * passes it to bind, which finds the image view and then casts the root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class DialogImageModuleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageContent;

  public DialogImageModuleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageContent) {
    this.rootView = rootView;
    this.imageContent = imageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageModuleBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.image_content;
      AppCompatImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      // The cast comes after the lookup. A root that is not a FrameLayout throws
      // ClassCastException only once image_content has been found, while a missing image_content
      // throws the NullPointerException below first.
      return new DialogImageModuleBinding((FrameLayout) rootView, imageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogImageModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated FrameLayout that bind's cast needs; inflating with true
    // would return parent instead.
    View root = inflater.inflate(R.layout.dialog_image_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
