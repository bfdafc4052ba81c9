/*
 * Binds the seven views of the shipping date and time section to typed fields. inflate attaches
 * the layout to the given parent and then binds against that same parent. bind looks up each id in
 * turn and constructs the binding only when all seven exist. A missing view stops the lookups at
 * that id and raises a NullPointerException that names it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Fields are final and assigned once, so the binding keeps pointing at the views it found even if
 * the hierarchy changes later.
 */
public final class LayoutShippingDateBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputEditText shippingDateInput;

  @NonNull
  public final TextInputLayout shippingDateLayout;

  @NonNull
  public final MaterialTextView shippingDateTimeDescription;

  @NonNull
  public final SpinKitView shippingDateTimeProgressBar;

  @NonNull
  public final MaterialTextView shippingDateTimeTitle;

  @NonNull
  public final TextInputEditText shippingTimeInput;

  @NonNull
  public final TextInputLayout shippingTimeLayout;

  /**
   * Performs no validation; bind is the path that guarantees every argument is a view found in the
   * layout.
   */
  public LayoutShippingDateBinding(@NonNull View rootView, @NonNull TextInputEditText shippingDateInput,
      @NonNull TextInputLayout shippingDateLayout,
      @NonNull MaterialTextView shippingDateTimeDescription,
      @NonNull SpinKitView shippingDateTimeProgressBar,
      @NonNull MaterialTextView shippingDateTimeTitle,
      @NonNull TextInputEditText shippingTimeInput, @NonNull TextInputLayout shippingTimeLayout) {
    this.rootView = rootView;
    this.shippingDateInput = shippingDateInput;
    this.shippingDateLayout = shippingDateLayout;
    this.shippingDateTimeDescription = shippingDateTimeDescription;
    this.shippingDateTimeProgressBar = shippingDateTimeProgressBar;
    this.shippingDateTimeTitle = shippingDateTimeTitle;
    this.shippingTimeInput = shippingTimeInput;
    this.shippingTimeLayout = shippingTimeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflated views are added as children of parent, and parent itself becomes the binding's
   * root.
   */
  @NonNull
  public static LayoutShippingDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at runtime, hence this explicit check
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_shipping_date, parent);
    // Lookups start at parent, so any earlier children of parent that carry the same ids take part
    // in the search too.
    return bind(parent);
  }

  @NonNull
  public static LayoutShippingDateBinding bind(@NonNull View rootView) {
    // Keeps the id currently being resolved, so the code after the labeled block can report which
    // lookup failed.
    int id;
    // A null lookup jumps past the return below to the error path; the order of these checks
    // decides which missing id is reported first.
    missingId: {
      id = R.id.shipping_date_input;
      // The result is cast to TextInputEditText, so a view with this id but another class fails
      // with ClassCastException rather than the missing-view error.
      TextInputEditText shippingDateInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateInput == null) {
        break missingId;
      }

      id = R.id.shipping_date_layout;
      TextInputLayout shippingDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateLayout == null) {
        break missingId;
      }

      id = R.id.shipping_date_time_description;
      MaterialTextView shippingDateTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateTimeDescription == null) {
        break missingId;
      }

      id = R.id.shipping_date_time_progress_bar;
      SpinKitView shippingDateTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.shipping_date_time_title;
      MaterialTextView shippingDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.shipping_time_input;
      TextInputEditText shippingTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingTimeInput == null) {
        break missingId;
      }

      id = R.id.shipping_time_layout;
      TextInputLayout shippingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingTimeLayout == null) {
        break missingId;
      }

      // Only reachable after all seven lookups have found non-null views.
      return new LayoutShippingDateBinding((View) rootView, shippingDateInput, shippingDateLayout,
          shippingDateTimeDescription, shippingDateTimeProgressBar, shippingDateTimeTitle,
          shippingTimeInput, shippingTimeLayout);
    }
    // Converts the failing numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
