/*
 * Gives typed access to the EpoxyRecyclerView inside view_advantage_list_model, whose contents are
 * inflated into a caller's parent. inflate attaches the layout to parent and binds parent, so
 * getRoot returns that parent. bind throws with the resource name when no list view is found.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewAdvantageListModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  public ViewAdvantageListModelBinding(@NonNull View rootView, @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvantageListModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException, since there is no container to
    // inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_advantage_list_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAdvantageListModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.IdResources.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ViewAdvantageListModelBinding(rootView, list);
    }
    // Only one lookup exists, so this path always reports R.IdResources.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
