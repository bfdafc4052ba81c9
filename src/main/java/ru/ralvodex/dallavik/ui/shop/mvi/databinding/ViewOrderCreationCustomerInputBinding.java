/*
 * Finds the email, name and phone text fields beneath a root view and keeps them together with
 * that root. If any of the three is absent, it throws a NullPointerException that names the first
 * ID not found. inflate adds the customer input layout's views directly into the given parent and
 * then binds against that parent, so the parent becomes the root. bind can also be called on any
 * view that already contains the three children.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ViewOrderCreationCustomerInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText phone;

  public ViewOrderCreationCustomerInputBinding(@NonNull View rootView,
      @NonNull TextInputEditText email, @NonNull TextInputEditText name,
      @NonNull TextInputEditText phone) {
    this.rootView = rootView;
    this.email = email;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCreationCustomerInputBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id keeps the last ID
    // tried, so if email and name are found but phone is not, the message names the phone ID.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ViewOrderCreationCustomerInputBinding(rootView, email, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderCreationCustomerInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check gives a null parent a
    // clear exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the new views to it, which is why bind then
    // receives the parent rather than a separate new view.
    inflater.inflate(R.layout.view_order_creation_customer_input, parent);
    return bind(parent);
  }
}
