/*
 * Holds typed references to the views of the about_app_controller layout: a LinearLayout root
 * holding a toolbar and an Epoxy recycler view. inflate creates the layout and hands it to bind.
 * bind looks each child up by id and throws if one is absent, so a returned binding has every
 * field set.
 */
package ru.ralvodex.dallavik.ui.help.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.help.mvi.R;

public final class AboutAppControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView aboutAppRecyclerView;

  @NonNull
  public final Toolbar aboutAppToolbar;

  public AboutAppControllerBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView aboutAppRecyclerView, @NonNull Toolbar aboutAppToolbar) {
    this.rootView = rootView;
    this.aboutAppRecyclerView = aboutAppRecyclerView;
    this.aboutAppToolbar = aboutAppToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAppControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachment is done separately by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.about_app_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups run in field order and a break jumps to the error. Because id is set before each
    // lookup, the message names the first missing view; a missing toolbar reports the
    // about_app_toolbar resource name.
    missingId: {
      id = R.ViewIds.about_app_recycler_view;
      EpoxyRecyclerView aboutAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.about_app_toolbar;
      Toolbar aboutAppToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new AboutAppControllerBinding((LinearLayout) rootView, aboutAppRecyclerView,
          aboutAppToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
