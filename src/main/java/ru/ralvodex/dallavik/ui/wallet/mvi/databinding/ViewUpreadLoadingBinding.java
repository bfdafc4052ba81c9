/*
 * Binds a layout inflated into a caller's container, exposing title, two subtitles and nine
 * further children as plain View references. inflate adds the layout's views to the parent and
 * binds the parent itself as root. bind looks up all twelve children by ID in a fixed order,
 * subtitle first and view_9 last, and builds the binding only if each one is present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first one missing.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewUpreadLoadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View subtitle;

  @NonNull
  public final View subtitle2;

  @NonNull
  public final View title;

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

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Takes the root followed by twelve children, all required non-null, in the same order bind
   * finds them.
   */
  public ViewUpreadLoadingBinding(@NonNull View rootView, @NonNull View subtitle,
      @NonNull View subtitle2, @NonNull View title, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpreadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, since the annotation is not enforced at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_upread_loading, parent);
    // The two-argument inflate with a non-null parent attaches the views to it, so the parent is
    // what gets bound.
    return bind(parent);
  }

  @NonNull
  public static ViewUpreadLoadingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its ID in id before searching. If view_5 is missing after the first seven
    // succeed, the break leaves id equal to view_5's ID and control skips to the throw.
    missingId: {
      id = R.ViewId.subtitle;
      View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.ViewId.subtitle_2;
      View subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.ViewId.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewId.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.ViewId.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.ViewId.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.ViewId.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.ViewId.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.ViewId.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.ViewId.view_7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.ViewId.view_8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.ViewId.view_9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ViewUpreadLoadingBinding(rootView, subtitle, subtitle2, title, view1, view2, view3,
          view4, view5, view6, view7, view8, view9);
    }
    // The ID left in id names the failing child, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
