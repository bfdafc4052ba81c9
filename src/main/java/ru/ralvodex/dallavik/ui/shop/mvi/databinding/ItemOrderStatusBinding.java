/*
 * Binds the order status row, which holds a barrier and three text views for name, number and
 * creation date-time. inflate attaches the layout to the given parent and binds that parent. bind
 * checks the IDs in the order barrier, createDateTime, name and number. It returns the holder only
 * when all four are found; otherwise it throws NullPointerException naming the first one missing.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Barrier is a helper placed from the edges of the views it references; it is
   * still a View, so its lookup can fail like any other.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView createDateTime;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView number;

  public ItemOrderStatusBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull MaterialTextView createDateTime, @NonNull MaterialTextView name,
      @NonNull MaterialTextView number) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.createDateTime = createDateTime;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and then binds parent, so getRoot returns the same
    // ViewGroup the caller passed in.
    inflater.inflate(R.layout.item_order_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.barrier;
      // The generic lookup result is cast to Barrier on assignment, so another view class under
      // this ID throws ClassCastException instead of reaching the missing-view path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.createDateTime;
      MaterialTextView createDateTime = ViewBindings.findChildViewById(rootView, id);
      if (createDateTime == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      MaterialTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Constructed only once all four lookups have returned non-null values, which keeps every
      // @NonNull field filled.
      return new ItemOrderStatusBinding(rootView, barrier, createDateTime, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failed ID is appended to a fixed prefix, so a missing number view
    // yields a message ending in id/number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
