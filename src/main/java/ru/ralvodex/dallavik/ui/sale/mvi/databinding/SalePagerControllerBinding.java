/*
 * Holds typed references to the sale pager screen's views: the coordinator root, the app bar, the
 * swipe-configurable pager with its tabs, the toolbar with its header and favorite texts, and two
 * placeholders. Callers get an instance from inflate, which builds the layout and passes it to
 * bind, or from bind on a view tree that already exists. bind looks up each required child by id
 * in a fixed order. It then either builds the binding or throws, naming the first id it could not
 * find.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.ralvodex.dallavik.ui.core.views.SwipeConfigurableViewPager;
import ru.ralvodex.dallavik.ui.sale.mvi.R;
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SalesPlaceholderView;

/**
 * Sale pager screen. View binding.
 */
public final class SalePagerControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeConfigurableViewPager salePager;

  @NonNull
  public final TabLayout salePagerTabs;

  @NonNull
  public final LinearLayout salePagerTabsContainer;

  @NonNull
  public final Toolbar salePagerToolbar;

  @NonNull
  public final TextView salePagerToolbarFavorite;

  @NonNull
  public final TextView salePagerToolbarHeader;

  /**
   * Placeholder shown in the pager area. bind accepts only a SalesPlaceholderView under this id
   * and fails the cast for any other class.
   */
  @NonNull
  public final SalesPlaceholderView salesPlaceholder;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View salesPlaceholderFavorite;

  /**
   * Stores the views as given without checking them; only the bind path guarantees that each one
   * was actually found.
   */
  public SalePagerControllerBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull SwipeConfigurableViewPager salePager,
      @NonNull TabLayout salePagerTabs, @NonNull LinearLayout salePagerTabsContainer,
      @NonNull Toolbar salePagerToolbar, @NonNull TextView salePagerToolbarFavorite,
      @NonNull TextView salePagerToolbarHeader, @NonNull SalesPlaceholderView salesPlaceholder,
      @NonNull View salesPlaceholderFavorite) {
    this.root = root;
    this.appBar = appBar;
    this.salePager = salePager;
    this.salePagerTabs = salePagerTabs;
    this.salePagerTabsContainer = salePagerTabsContainer;
    this.salePagerToolbar = salePagerToolbar;
    this.salePagerToolbarFavorite = salePagerToolbarFavorite;
    this.salePagerToolbarHeader = salePagerToolbarHeader;
    this.salesPlaceholder = salesPlaceholder;
    this.salesPlaceholderFavorite = salesPlaceholderFavorite;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static SalePagerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params for the root, then
   * attaches the root itself when attachToParent is true. If attachToParent is true and parent is
   * null, addView throws a NullPointerException.
   */
  @NonNull
  public static SalePagerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale_pager_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalePagerControllerBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when the labeled block is left by break it still holds
    // the id of the first view not found. For example, if the app bar is present but the pager is
    // not, the message names salePager.
    int id;
    missingId: {
      id = R.ViewIds.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.ViewIds.salePager;
      SwipeConfigurableViewPager salePager =
          (SwipeConfigurableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (salePager == null) {
        break missingId;
      }

      id = R.ViewIds.salePagerTabs;
      TabLayout salePagerTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (salePagerTabs == null) {
        break missingId;
      }

      id = R.ViewIds.salePagerTabsContainer;
      LinearLayout salePagerTabsContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (salePagerTabsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.salePagerToolbar;
      Toolbar salePagerToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (salePagerToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.sale_pager_toolbar_favorite;
      TextView salePagerToolbarFavorite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salePagerToolbarFavorite == null) {
        break missingId;
      }

      id = R.ViewIds.sale_pager_toolbar_header;
      TextView salePagerToolbarHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salePagerToolbarHeader == null) {
        break missingId;
      }

      id = R.ViewIds.salesPlaceholder;
      SalesPlaceholderView salesPlaceholder =
          (SalesPlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (salesPlaceholder == null) {
        break missingId;
      }

      id = R.ViewIds.salesPlaceholderFavorite;
      // No cast here, unlike the other lookups, so only the id matters for this view.
      View salesPlaceholderFavorite = ViewBindings.findChildViewById(rootView, id);
      if (salesPlaceholderFavorite == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the passed root to be a
      // CoordinatorLayout and throws ClassCastException otherwise, even when every child was
      // found.
      return new SalePagerControllerBinding((CoordinatorLayout) rootView, appBar, salePager,
          salePagerTabs, salePagerTabsContainer, salePagerToolbar, salePagerToolbarFavorite,
          salePagerToolbarHeader, salesPlaceholder, salesPlaceholderFavorite);
    }
    // Turns the numeric id into its resource name so the exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
