/*
 * Wraps the views of the dialog_tickets layout, whose root is a LinearLayout, in one object with a
 * typed final field per child view. Both inflate overloads inflate the layout detached and pass
 * its root to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws on the first id it cannot find. Three fields hold ViewStub placeholders rather than
 * the views they later inflate into.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

/**
 * A view binding for the layout {@code R.layout.dialog_tickets}.
 */
public final class DialogTicketsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialTextView description;

  /**
   * Holds the ViewStub itself. An inflated ViewStub removes itself from the hierarchy and puts its
   * layout in its place, so after inflation this field points to the detached stub, and the new
   * view must be taken from the stub's inflate result.
   */
  @NonNull
  public final ViewStub image;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView tag;

  /**
   * Also a ViewStub, with the same rule as image.
   */
  @NonNull
  public final ViewStub ticketInfo;

  /**
   * Also a ViewStub, with the same rule as image.
   */
  @NonNull
  public final ViewStub ticketNotification;

  @NonNull
  public final MaterialTextView title;

  public DialogTicketsBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton button,
      @NonNull MaterialCheckBox checkbox, @NonNull MaterialTextView description,
      @NonNull ViewStub image, @NonNull Space space, @NonNull MaterialTextView tag,
      @NonNull ViewStub ticketInfo, @NonNull ViewStub ticketNotification,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
    this.description = description;
    this.image = image;
    this.space = space;
    this.tag = tag;
    this.ticketInfo = ticketInfo;
    this.ticketNotification = ticketNotification;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent. That root is added by hand below, and a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tickets, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Lookups run in the order written, so only the first missing view is reported.
    missingId: {
      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ViewStub image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tag;
      MaterialTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.ticket_info;
      ViewStub ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticket_notification;
      ViewStub ticketNotification = ViewBindings.findChildViewById(rootView, id);
      if (ticketNotification == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogTicketsBinding((LinearLayout) rootView, button, checkbox, description,
          image, space, tag, ticketInfo, ticketNotification, title);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name; a missing title,
    // for example, yields one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
