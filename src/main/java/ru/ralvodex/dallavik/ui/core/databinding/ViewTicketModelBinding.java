package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_ticket_model.xml</tt> resource layout file.
 * </p>
 */
public final class ViewTicketModelBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  /**
   * additionalButton, button, date and title all share MaterialTextView, so mixing them up among
   * constructor arguments compiles but binds the wrong views.
   */
  @NonNull
  public final MaterialTextView additionalButton;

  @NonNull
  public final MaterialTextView button;

  /**
   * cardWrapper must be a CardView. A view of another class under card_wrapper fails with a
   * ClassCastException.
   */
  @NonNull
  public final CardView cardWrapper;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView title;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewTicketModelBinding(@NonNull View view, @NonNull MaterialTextView additionalButton,
      @NonNull MaterialTextView button, @NonNull CardView cardWrapper,
      @NonNull MaterialTextView date, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView title) {
    // Arguments are stored one to one. The constructor does no lookups or checks of its own.
    this.rootView = view;
    this.additionalButton = additionalButton;
    this.button = button;
    this.cardWrapper = cardWrapper;
    this.date = date;
    this.image = image;
    this.title = title;
  }

  /**
   * Returns the root view of the inflated resource layout file.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the resource layout file for this ViewBinding object and its child views hierarchy.
   *
   * @param layoutInflater the LayoutInflater used to inflate the root and its child views.
   * @param viewGroup the parent view group the layout is inflated into.
   * @return The newly inflated ViewBinding object.
   */
  @NonNull
  public static ViewTicketModelBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    // A null parent fails here with the message parent, before any inflation.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    // The layout's views go directly into viewGroup, which then serves as the root.
    layoutInflater.inflate(R.layout.view_ticket_model, viewGroup);

    // getRoot() returns the parent passed in, not a separate ticket view.
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewTicketModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups run in the order additional_button, button, card_wrapper, date, image, title.
      // The first one that comes back null is the only id reported, and the rest are skipped.
      id = R.id.additional_button;
      MaterialTextView additionalButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_wrapper;
      CardView cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewTicketModelBinding(rootView, additionalButton, button, cardWrapper, date,
          image, title);
    }
    // id still names the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
