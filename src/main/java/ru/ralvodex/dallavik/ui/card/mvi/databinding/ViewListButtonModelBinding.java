/*
 * Binds a list-row layout: a CardView, a ConstraintLayout, an icon, a chevron, a title, a
 * description and an ImageView named unreadSnacks. inflate attaches the layout's views to a
 * caller's parent and binds that parent, so rootView is the container, not a view from the layout.
 * bind finds each of the seven views by ID in a fixed order and throws a NullPointerException
 * naming the first one missing; the finished holder only exposes the found references.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewListButtonModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ImageView unreadSnacks;

  /**
   * Parameters are stored as given, without checks; bind passes them in the same order it looks
   * them up.
   */
  public ViewListButtonModelBinding(@NonNull View rootView, @NonNull CardView cardLayout,
      @NonNull AppCompatImageView chevron, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialTextView description, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView title, @NonNull ImageView unreadSnacks) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.chevron = chevron;
    this.contentLayout = contentLayout;
    this.description = description;
    this.icon = icon;
    this.title = title;
    this.unreadSnacks = unreadSnacks;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListButtonModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run cardLayout, chevron, contentLayout, description, icon, title, unreadSnacks; e.g.
    // if chevron is absent, id holds R.IdResources.chevron and the five later lookups never run.
    missingId: {
      id = R.IdResources.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.IdResources.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.IdResources.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.IdResources.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.IdResources.unreadSnacks;
      ImageView unreadSnacks = ViewBindings.findChildViewById(rootView, id);
      if (unreadSnacks == null) {
        break missingId;
      }

      // Both icon and chevron are AppCompatImageView, and description and title are both
      // MaterialTextView, so swapped arguments here would compile and bind the wrong views.
      return new ViewListButtonModelBinding(rootView, cardLayout, chevron, contentLayout, description,
          icon, title, unreadSnacks);
    }
    // The int ID is resolved to its resource name so the exception tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewListButtonModelBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which bind then searches.
    layoutInflater.inflate(R.layout.view_list_button_model, parent);
    return bind(parent);
  }
}
