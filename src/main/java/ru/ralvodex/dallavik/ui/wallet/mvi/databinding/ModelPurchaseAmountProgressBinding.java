/*
 * Binds a single Epoxy list found under a root view, so callers can reach it without a lookup of
 * their own. inflate attaches the layout's content to a parent and binds that parent; bind throws
 * naming the id when the list is missing.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ModelPurchaseAmountProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  public ModelPurchaseAmountProgressBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelPurchaseAmountProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, the only way out by break is a missing list, and id then holds its id for
    // the message.
    missingId: {
      id = R.ViewId.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ModelPurchaseAmountProgressBinding(rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModelPurchaseAmountProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check fails fast before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.model_purchase_amount_progress, parent);
    return bind(parent);
  }
}
