/*
 * Binds twenty plain View children of the view_product_rating_placeholder layout to final fields,
 * keeping the searched root as rootView. inflate attaches the layout's children to a supplied
 * parent and then hands that parent to bind. bind resolves each ID in a fixed order and either
 * returns a fully populated binding or throws on the first absent child. The fields are typed only
 * as View, so callers get no widget-specific API from them, and the object keeps no state besides
 * these references.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ViewProductRatingPlaceholderBinding implements ViewBinding {
  /**
   * The view the lookups were run against; when built through inflate this is the parent passed
   * in, not a separately inflated view.
   */
  @NonNull
  public final View rootView;

  /**
   * Each viewN field is set once in the constructor and never reassigned; because bind returns
   * only after all twenty lookups succeed, none of them is null in an instance produced by bind or
   * inflate.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view3;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  @NonNull
  public final View view35;

  @NonNull
  public final View view4;

  @NonNull
  public final View view41;

  @NonNull
  public final View view42;

  @NonNull
  public final View view43;

  @NonNull
  public final View view44;

  @NonNull
  public final View view45;

  @NonNull
  public final View view5;

  /**
   * Takes the root and then the twenty children in the same order bind finds them; a direct call
   * skips every lookup check, so non-null values are up to the caller.
   */
  public ViewProductRatingPlaceholderBinding(@NonNull View rootView, @NonNull View view1,
      @NonNull View view2, @NonNull View view21, @NonNull View view22, @NonNull View view23,
      @NonNull View view24, @NonNull View view25, @NonNull View view3, @NonNull View view31,
      @NonNull View view32, @NonNull View view33, @NonNull View view34, @NonNull View view35,
      @NonNull View view4, @NonNull View view41, @NonNull View view42, @NonNull View view43,
      @NonNull View view44, @NonNull View view45, @NonNull View view5) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view3 = view3;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
    this.view4 = view4;
    this.view41 = view41;
    this.view42 = view42;
    this.view43 = view43;
    this.view44 = view44;
    this.view45 = view45;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductRatingPlaceholderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched; each step overwrites it, so when a break leaves the
    // labeled block it still names the failing child.
    int id;
    missingId: {
      // Lookups run in the order view_1, view_2, view_21 to view_25, view_3, view_31 to view_35,
      // view_4, view_41 to view_45, view_5, and the first missing one stops the chain.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view_22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view_23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view_24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view_25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view_32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view_33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view_34;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view_35;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_41;
      View view41 = ViewBindings.findChildViewById(rootView, id);
      if (view41 == null) {
        break missingId;
      }

      id = R.id.view_42;
      View view42 = ViewBindings.findChildViewById(rootView, id);
      if (view42 == null) {
        break missingId;
      }

      id = R.id.view_43;
      View view43 = ViewBindings.findChildViewById(rootView, id);
      if (view43 == null) {
        break missingId;
      }

      id = R.id.view_44;
      View view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      id = R.id.view_45;
      View view45 = ViewBindings.findChildViewById(rootView, id);
      if (view45 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; every parameter has the same View
      // type, so the argument order must match the constructor exactly, since a swap would still
      // compile.
      return new ViewProductRatingPlaceholderBinding(rootView, view1, view2, view21, view22, view23,
          view24, view25, view3, view31, view32, view33, view34, view35, view4, view41, view42,
          view43, view44, view45, view5);
    }
    // For example, if view_3 is absent, the seven lookups before it succeed, id is left as
    // R.id.view_3, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProductRatingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children straight to parent, so bind then searches parent, and
    // rootView and getRoot both return it.
    inflater.inflate(R.layout.view_product_rating_placeholder, parent);
    return bind(parent);
  }
}
