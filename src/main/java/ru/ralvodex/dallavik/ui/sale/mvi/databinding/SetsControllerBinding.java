/*
 * Gives typed access to the sales set screen: a coordinator root with an Epoxy list of set details
 * and a toolbar. inflate builds the layout, attaches it to a parent only when asked, and passes it
 * to bind. bind finds both children by id and builds the binding, or throws naming the first
 * missing one.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * Sales set screen. View binding.
 */
public final class SetsControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final EpoxyRecyclerView setDetailsList;

  @NonNull
  public final Toolbar setDetailsToolbar;

  public SetsControllerBinding(@NonNull CoordinatorLayout root,
      @NonNull EpoxyRecyclerView setDetailsList, @NonNull Toolbar setDetailsToolbar) {
    this.root = root;
    this.setDetailsList = setDetailsList;
    this.setDetailsToolbar = setDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SetsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, with parent used only for layout params. If attachToParent
   * is true and parent is null, addView throws.
   */
  @NonNull
  public static SetsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sets_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetsControllerBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the toolbar, so if both are missing the error names the list's
    // id.
    missingId: {
      id = R.ViewIds.set_details_list;
      EpoxyRecyclerView setDetailsList =
          (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (setDetailsList == null) {
        break missingId;
      }

      id = R.ViewIds.setDetailsToolbar;
      Toolbar setDetailsToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (setDetailsToolbar == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; a root of any other class throws
      // ClassCastException.
      return new SetsControllerBinding((CoordinatorLayout) rootView, setDetailsList,
          setDetailsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
