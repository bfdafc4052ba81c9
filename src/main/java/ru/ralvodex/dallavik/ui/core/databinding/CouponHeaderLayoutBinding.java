/*
 * Gives typed access to the ticketsHeader and ticketsShowAll text views of the
 * coupon_header_layout layout. inflate adds the layout's views into the given parent, which must
 * not be null, and binds that parent, so getRoot returns the caller's own view group.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class CouponHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView ticketsHeader;

  @NonNull
  public final TextView ticketsShowAll;

  public CouponHeaderLayoutBinding(@NonNull View rootView, @NonNull TextView ticketsHeader,
      @NonNull TextView ticketsShowAll) {
    this.rootView = rootView;
    this.ticketsHeader = ticketsHeader;
    this.ticketsShowAll = ticketsShowAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // The lookups run in field order and each one assigns id first. A break at the second check
    // means ticketsHeader was found and ticketsShowAll was not, and the exception text carries the
    // resource name of ticketsShowAll's id.
    missingId: {
      id = R.id.ticketsHeader;
      TextView ticketsHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketsHeader == null) {
        break missingId;
      }

      id = R.id.ticketsShowAll;
      TextView ticketsShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ticketsShowAll == null) {
        break missingId;
      }

      return new CouponHeaderLayoutBinding(rootView, ticketsHeader, ticketsShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CouponHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload has no attach flag and always adds the views to parent.
    inflater.inflate(R.layout.coupon_header_layout, parent);
    return bind(parent);
  }
}
