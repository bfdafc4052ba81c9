/*
 * Binds the replacement-options chooser layout's title, description, Epoxy list and SpinKit
 * progress view to final typed fields, so callers reach them without repeated lookups. A caller
 * either passes an already inflated view to bind, or calls inflate, which adds the layout's views
 * into a given parent and then binds that parent. bind resolves each view by id in a fixed order
 * and builds the instance only when all four are found; otherwise it throws with the resource name
 * of the first id that failed.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class LayoutReplacementOptionsChooserBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the parent group itself, not a new view
   * taken from the layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final MaterialTextView layoutReplacementOptionsChooserDescription;

  @NonNull
  public final EpoxyRecyclerView layoutReplacementOptionsChooserRecyclerView;

  @NonNull
  public final MaterialTextView layoutReplacementOptionsChooserTitle;

  @NonNull
  public final SpinKitView shippingAddressChooserProgressBar;

  public LayoutReplacementOptionsChooserBinding(@NonNull View root,
      @NonNull MaterialTextView layoutReplacementOptionsChooserDescription,
      @NonNull EpoxyRecyclerView layoutReplacementOptionsChooserRecyclerView,
      @NonNull MaterialTextView layoutReplacementOptionsChooserTitle,
      @NonNull SpinKitView shippingAddressChooserProgressBar) {
    this.root = root;
    this.layoutReplacementOptionsChooserDescription = layoutReplacementOptionsChooserDescription;
    this.layoutReplacementOptionsChooserRecyclerView = layoutReplacementOptionsChooserRecyclerView;
    this.layoutReplacementOptionsChooserTitle = layoutReplacementOptionsChooserTitle;
    this.shippingAddressChooserProgressBar = shippingAddressChooserProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutReplacementOptionsChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while id keeps the
    // last id tried, so the error names that view. Example: if the description is found but the
    // recycler view is not, id is still the recycler view's id when the block exits, and only that
    // view is reported even if later ones are missing too.
    missingId: {
      id = R.id.layout_replacement_options_chooser_description;
      MaterialTextView layoutReplacementOptionsChooserDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsChooserDescription == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_chooser_recycler_view;
      EpoxyRecyclerView layoutReplacementOptionsChooserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsChooserRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_chooser_title;
      MaterialTextView layoutReplacementOptionsChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsChooserTitle == null) {
        break missingId;
      }

      id = R.id.shipping_address_chooser_progress_bar;
      SpinKitView shippingAddressChooserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressChooserProgressBar == null) {
        break missingId;
      }

      return new LayoutReplacementOptionsChooserBinding(rootView,
          layoutReplacementOptionsChooserDescription, layoutReplacementOptionsChooserRecyclerView,
          layoutReplacementOptionsChooserTitle, shippingAddressChooserProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutReplacementOptionsChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_replacement_options_chooser, parent);
    return bind(parent);
  }
}
