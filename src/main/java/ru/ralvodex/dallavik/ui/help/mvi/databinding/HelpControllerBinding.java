/*
 * Holds typed references to the views of the help_controller layout: a LinearLayout root with a
 * recycler view, a title text view and a toolbar. inflate builds the layout and passes it to bind.
 * bind resolves each child by id and throws naming the first one it cannot find, so a returned
 * binding never has a null field.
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
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.help.mvi.R;

public final class HelpControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView helpRecyclerView;

  @NonNull
  public final MaterialTextView helpTitle;

  @NonNull
  public final Toolbar helpToolbar;

  public HelpControllerBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView helpRecyclerView, @NonNull MaterialTextView helpTitle,
      @NonNull Toolbar helpToolbar) {
    this.rootView = rootView;
    this.helpRecyclerView = helpRecyclerView;
    this.helpTitle = helpTitle;
    this.helpToolbar = helpToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated view stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens via addView below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.help_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The three lookups run in order, recycler, title, toolbar, and stop at the first failure. If
    // the title is absent, id still holds help_title when the break lands, so the exception names
    // help_title and the toolbar is never looked up.
    missingId: {
      id = R.ViewIds.help_recycler_view;
      EpoxyRecyclerView helpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.help_title;
      MaterialTextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.ViewIds.help_toolbar;
      Toolbar helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a view of another type throws ClassCastException
      // rather than the missing-view error.
      return new HelpControllerBinding((LinearLayout) rootView, helpRecyclerView, helpTitle,
          helpToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
