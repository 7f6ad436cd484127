/*
 * Wraps rate_us's root LinearLayout together with its rating bar and close TextView. Both inflate
 * overloads end in bind, which looks up the rating bar first and then the close text, giving up at
 * the first id not found.
 */
package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

/**
 * Holds the views of rate_us. All of them are required, so bind either returns a full binding
 * or throws.
 */
public final class RateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBarRateUs;

  @NonNull
  public final TextView textViewClose;

  private RateUsBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBarRateUs, @NonNull TextView textViewClose) {
    this.rootView = rootView;
    this.ratingBarRateUs = ratingBarRateUs;
    this.textViewClose = textViewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, because attaching here would return the parent
    // instead of the dialog's root. The root is added by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ratingBarRateUs;
      RatingBar ratingBarRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRateUs == null) {
        break missingId;
      }

      id = R.id.textViewClose;
      TextView textViewClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RateUsBinding((LinearLayout) rootView, ratingBarRateUs, textViewClose);
    }
    // id still holds the lookup that failed: if the rating bar is found but the close text is not,
    // the message names textViewClose in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
