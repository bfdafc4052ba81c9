/*
 * Binds a layout holding two LinearLayoutCompat groups, firstGroup and secondGroup, under the
 * caller's container. inflate adds the layout's views to the required parent and binds it. bind
 * fetches the first group, then the second, and throws with the missing group's resource name.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewCategoryTagDoubleListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayoutCompat firstGroup;

  @NonNull
  public final LinearLayoutCompat secondGroup;

  public ViewCategoryTagDoubleListBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat firstGroup, @NonNull LinearLayoutCompat secondGroup) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryTagDoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views land in parent and the binding wraps parent, so getRoot returns the container
    // passed in, not a view created here.
    inflater.inflate(R.layout.view_category_tag_double_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCategoryTagDoubleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // The ID constants use snake case (first_group, second_group) while the fields use camel
      // case, so each pair must be kept matched by hand.
      id = R.ViewIds.first_group;
      LinearLayoutCompat firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.ViewIds.second_group;
      LinearLayoutCompat secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // Both groups are non-null here. The constructor itself does not check, so creating the
      // binding directly skips this guarantee.
      return new ViewCategoryTagDoubleListBinding((View) rootView, firstGroup, secondGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
