/*
 * Wraps the history_tabs_controller layout, rooted in a ConstraintLayout, and exposes its pager,
 * tab strip, toolbar and toolbar title as fields. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds the four children by ID and builds the instance only when
 * all are present. Any missing child stops binding with a NullPointerException that names its
 * resource.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.ralvodex.dallavik.ui.core.views.SwipeConfigurableViewPager;
import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class HistoryTabsControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view found under this ID must be a SwipeConfigurableViewPager, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwipeConfigurableViewPager historyTabsControllerContent;

  @NonNull
  public final TabLayout historyTabsControllerTabs;

  @NonNull
  public final Toolbar historyTabsControllerToolbar;

  @NonNull
  public final TextView historyTabsControllerToolbarTitle;

  public HistoryTabsControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeConfigurableViewPager historyTabsControllerContent,
      @NonNull TabLayout historyTabsControllerTabs, @NonNull Toolbar historyTabsControllerToolbar,
      @NonNull TextView historyTabsControllerToolbarTitle) {
    this.rootView = rootView;
    this.historyTabsControllerContent = historyTabsControllerContent;
    this.historyTabsControllerTabs = historyTabsControllerTabs;
    this.historyTabsControllerToolbar = historyTabsControllerToolbar;
    this.historyTabsControllerToolbarTitle = historyTabsControllerToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTabsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTabsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the view returned here is the layout's own root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.history_tabs_controller, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTabsControllerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. id is written before each search, so
    // after the break it names the view that was not found.
    missingId: {
      id = R.IdResources.history_tabs_controller_content;
      SwipeConfigurableViewPager historyTabsControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (historyTabsControllerContent == null) {
        break missingId;
      }

      id = R.IdResources.history_tabs_controller_tabs;
      TabLayout historyTabsControllerTabs = ViewBindings.findChildViewById(rootView, id);
      if (historyTabsControllerTabs == null) {
        break missingId;
      }

      id = R.IdResources.history_tabs_controller_toolbar;
      Toolbar historyTabsControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (historyTabsControllerToolbar == null) {
        break missingId;
      }

      id = R.IdResources.history_tabs_controller_toolbar_title;
      TextView historyTabsControllerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTabsControllerToolbarTitle == null) {
        break missingId;
      }

      // Runs only when all four views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HistoryTabsControllerBinding((ConstraintLayout) rootView,
          historyTabsControllerContent, historyTabsControllerTabs, historyTabsControllerToolbar,
          historyTabsControllerToolbarTitle);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
