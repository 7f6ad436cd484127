/*
 * Binds the deactivate_subscription layout, giving typed access to one ImageView and four
 * TextViews under a ConstraintLayout root. inflate builds the view tree, optionally adds it to a
 * parent, then passes it to bind. bind resolves each child by id in a fixed order and either
 * returns a fully populated binding or throws, so callers can read every public field without null
 * checks.
 */
package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

public final class DeactivateSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIconSetting;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final TextView textViewContinue;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to build one, and bind only calls it once all five lookups
   * have succeeded.
   */
  private DeactivateSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIconSetting, @NonNull TextView textViewClose,
      @NonNull TextView textViewContinue, @NonNull TextView textViewText,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIconSetting = imageViewIconSetting;
    this.textViewClose = textViewClose;
    this.textViewContinue = textViewContinue;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeactivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeactivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.deactivate_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeactivateSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order and stop at the first null, so id still holds the failing
    // id when control leaves the block; for example, if textViewContinue is absent, id is
    // R.id.textViewContinue, and textViewText and textViewTitle are never searched.
    missingId: {
      id = R.id.imageViewIconSetting;
      ImageView imageViewIconSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconSetting == null) {
        break missingId;
      }

      id = R.id.textViewClose;
      TextView textViewClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      TextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      id = R.id.textViewText;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DeactivateSubscriptionBinding((ConstraintLayout) rootView, imageViewIconSetting,
          textViewClose, textViewContinue, textViewText, textViewTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent view
    // rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
