/*
 * Binds the four child views of the go_view_coupon_model layout (a coupon button, a content
 * container, an error text and an input field) to typed final fields. inflate attaches the layout
 * to a parent and hands that parent to bind; bind can also be given an existing view directly.
 * bind checks the children in a fixed order and throws on the first one absent, so a returned
 * binding holds four non-null references.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import go.shoppingcart.list.itemview.GoCouponButtonView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoViewCouponModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GoCouponButtonView button;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialTextView error;

  @NonNull
  public final AppCompatEditText input;

  public GoViewCouponModelBinding(@NonNull View rootView, @NonNull GoCouponButtonView button,
      @NonNull LinearLayoutCompat content, @NonNull MaterialTextView error,
      @NonNull AppCompatEditText input) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.error = error;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewCouponModelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path below;
    // only a run that gets through all four lookups returns normally.
    missingId: {
      id = R.id.button;
      GoCouponButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      MaterialTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new GoViewCouponModelBinding(rootView, button, content, error, input);
    }
    // Only the first missing view in lookup order is named; for example, a layout lacking both
    // content and input reports content. getResourceName turns the numeric id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoViewCouponModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent from Java stops here with the message
    // "parent" rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so bind searches parent and the
    // binding's root is parent itself.
    inflater.inflate(R.layout.go_view_coupon_model, parent);
    return bind(parent);
  }
}
