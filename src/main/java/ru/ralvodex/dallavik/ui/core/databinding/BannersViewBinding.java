/*
 * Binds the banners_view layout, pairing a TabLayout indicator with an Epoxy Carousel list under
 * one root. inflate adds the layout's content into the supplied parent and then binds that parent.
 * The fields therefore live inside the caller's container rather than under a new standalone root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.tabs.TabLayout;

import ru.ralvodex.dallavik.ui.core.R;

public final class BannersViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TabLayout bannersIndicator;

  @NonNull
  public final Carousel bannersList;

  public BannersViewBinding(@NonNull View rootView, @NonNull TabLayout bannersIndicator,
      @NonNull Carousel bannersList) {
    this.rootView = rootView;
    this.bannersIndicator = bannersIndicator;
    this.bannersList = bannersList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null: the content has nowhere else to go, and parent also becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.banners_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BannersViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. A missing indicator stops the search at banners_indicator,
    // while a missing Carousel is reported as banners_list.
    int id;
    missingId: {
      id = R.id.banners_indicator;
      TabLayout bannersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannersIndicator == null) {
        break missingId;
      }

      id = R.id.banners_list;
      Carousel bannersList = ViewBindings.findChildViewById(rootView, id);
      if (bannersList == null) {
        break missingId;
      }

      // The View cast places no requirement on the root's type.
      return new BannersViewBinding((View) rootView, bannersIndicator, bannersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
