/*
 * Holds typed references to the ConstraintLayout root and four child views of the
 * map_tabs_controller layout: a content frame, a tab strip, a toolbar and the app bar around it.
 * The inflate overloads inflate that layout and hand the root to bind, which looks each child up
 * by id and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import ru.ralvodex.dallavik.ui.shops.mvi.R;
import ru.ralvodex.dallavik.ui.shops.mvi.R.ViewIds;

public final class MapTabsControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapTabsControllerContent;

  @NonNull
  public final TabLayout mapTabsControllerTabs;

  @NonNull
  public final MaterialToolbar mapTabsControllerToolbar;

  @NonNull
  public final AppBarLayout mapTabsControllerToolbarLayout;

  public MapTabsControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapTabsControllerContent, @NonNull TabLayout mapTabsControllerTabs,
      @NonNull MaterialToolbar mapTabsControllerToolbar,
      @NonNull AppBarLayout mapTabsControllerToolbarLayout) {
    this.rootView = rootView;
    this.mapTabsControllerContent = mapTabsControllerContent;
    this.mapTabsControllerTabs = mapTabsControllerTabs;
    this.mapTabsControllerToolbar = mapTabsControllerToolbar;
    this.mapTabsControllerToolbarLayout = mapTabsControllerToolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTabsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTabsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the
    // inflated view itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.map_tabs_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTabsControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run content, tabs, toolbar, toolbar layout; the first one that comes back null
      // ends the block with id naming it.
      id = ViewIds.map_tabs_controller_content;
      FrameLayout mapTabsControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (mapTabsControllerContent == null) {
        break missingId;
      }

      id = ViewIds.map_tabs_controller_tabs;
      TabLayout mapTabsControllerTabs = ViewBindings.findChildViewById(rootView, id);
      if (mapTabsControllerTabs == null) {
        break missingId;
      }

      id = ViewIds.map_tabs_controller_toolbar;
      MaterialToolbar mapTabsControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapTabsControllerToolbar == null) {
        break missingId;
      }

      id = ViewIds.map_tabs_controller_toolbar_layout;
      AppBarLayout mapTabsControllerToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapTabsControllerToolbarLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new MapTabsControllerBinding((ConstraintLayout) rootView, mapTabsControllerContent,
          mapTabsControllerTabs, mapTabsControllerToolbar, mapTabsControllerToolbarLayout);
    }
    // For example, if content and tabs are found but the toolbar is not, id is
    // map_tabs_controller_toolbar and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
