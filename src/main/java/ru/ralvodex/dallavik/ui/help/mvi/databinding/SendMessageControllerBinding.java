/*
 * Holds typed references to the views of the send_message_controller layout under a
 * ConstraintLayout root. These are a recycler view, a linear layout, three edit texts, a text
 * view, a ProgressButton, a spinner and a toolbar. inflate creates the layout and hands it to
 * bind. bind looks up all nine children by id in field order and throws naming the first one it
 * cannot find. A binding built this way therefore has every field set.
 */
package ru.ralvodex.dallavik.ui.help.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.help.mvi.R;

public final class SendMessageControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView selectImageRecyclerView;

  @NonNull
  public final LinearLayout sendMessageLayout;

  @NonNull
  public final AppCompatEditText sendMessageName;

  @NonNull
  public final AppCompatEditText sendMessagePhone;

  @NonNull
  public final TextView sendMessagePhoneInfo;

  @NonNull
  public final ProgressButton sendMessageSendButton;

  @NonNull
  public final AppCompatEditText sendMessageText;

  @NonNull
  public final AppCompatSpinner sendMessageTheme;

  @NonNull
  public final Toolbar sendMessageToolbar;

  /**
   * Stores the references without checking them; only bind guarantees they are non-null and belong
   * to the same layout.
   */
  public SendMessageControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView selectImageRecyclerView, @NonNull LinearLayout sendMessageLayout,
      @NonNull AppCompatEditText sendMessageName, @NonNull AppCompatEditText sendMessagePhone,
      @NonNull TextView sendMessagePhoneInfo, @NonNull ProgressButton sendMessageSendButton,
      @NonNull AppCompatEditText sendMessageText, @NonNull AppCompatSpinner sendMessageTheme,
      @NonNull Toolbar sendMessageToolbar) {
    this.rootView = rootView;
    this.selectImageRecyclerView = selectImageRecyclerView;
    this.sendMessageLayout = sendMessageLayout;
    this.sendMessageName = sendMessageName;
    this.sendMessagePhone = sendMessagePhone;
    this.sendMessagePhoneInfo = sendMessagePhoneInfo;
    this.sendMessageSendButton = sendMessageSendButton;
    this.sendMessageText = sendMessageText;
    this.sendMessageTheme = sendMessageTheme;
    this.sendMessageToolbar = sendMessageToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching through addView keeps the parent's layout
    // parameters on the root. It also means a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.send_message_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each block assigns id, looks the view up and breaks on null, so the order here decides which
    // id is reported. If sendMessagePhone is absent, the recycler, layout and name lookups succeed
    // first. The exception then names sendMessagePhone, and the five views after it are never
    // looked up.
    missingId: {
      id = R.ViewIds.selectImageRecyclerView;
      EpoxyRecyclerView selectImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.sendMessageLayout;
      LinearLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.ViewIds.sendMessageName;
      AppCompatEditText sendMessageName = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageName == null) {
        break missingId;
      }

      id = R.ViewIds.sendMessagePhone;
      AppCompatEditText sendMessagePhone = ViewBindings.findChildViewById(rootView, id);
      if (sendMessagePhone == null) {
        break missingId;
      }

      id = R.ViewIds.sendMessagePhoneInfo;
      TextView sendMessagePhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (sendMessagePhoneInfo == null) {
        break missingId;
      }

      id = R.ViewIds.sendMessageSendButton;
      ProgressButton sendMessageSendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageSendButton == null) {
        break missingId;
      }

      id = R.ViewIds.sendMessageText;
      AppCompatEditText sendMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageText == null) {
        break missingId;
      }

      id = R.ViewIds.sendMessageTheme;
      AppCompatSpinner sendMessageTheme = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageTheme == null) {
        break missingId;
      }

      id = R.ViewIds.sendMessageToolbar;
      Toolbar sendMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new SendMessageControllerBinding((ConstraintLayout) rootView, selectImageRecyclerView,
          sendMessageLayout, sendMessageName, sendMessagePhone, sendMessagePhoneInfo,
          sendMessageSendButton, sendMessageText, sendMessageTheme, sendMessageToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
