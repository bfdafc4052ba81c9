/*
 * Binds a placeholder layout of sixteen plain View children: eight named divider through divider7
 * and eight named view through view7, none given a more specific type. inflate attaches the layout
 * into the supplied parent, and bind searches that parent for every ID. The binding is built only
 * when all sixteen are present. Lookups stop at the first absent ID, whose resource name goes into
 * a NullPointerException, so a returned binding never holds a null field.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewCategoryPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Field names drop the underscore of their IDs: divider maps to R.id.divider and divider1 to
   * R.id.divider_1, and the same pattern holds for view through view7.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * view and view1 to view7 are typed only as View, so callers must cast them to use any subclass
   * methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * All sixteen parameters are of type View, so the compiler cannot catch two swapped arguments.
   * This signature and the call at the end of bind must keep the same order: divider to divider7,
   * then view to view7.
   */
  public GoViewCategoryPlaceholderBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View view, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewCategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly since it is both where the views are attached and where
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent; its return value is ignored and bind
    // starts from parent instead.
    inflater.inflate(R.layout.go_view_category_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewCategoryPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All eight divider IDs are checked before any view ID. For example, if divider_3 is absent
      // the exception names divider_3, and divider_4 through view_7 are never searched, even if
      // some of them are also absent.
      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      View divider6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider_7;
      View divider7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups returned non-null views.
      return new GoViewCategoryPlaceholderBinding(rootView, divider, divider1, divider2, divider3,
          divider4, divider5, divider6, divider7, view, view1, view2, view3, view4, view5, view6,
          view7);
    }
    // id still holds the failing ID here because each lookup reassigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
