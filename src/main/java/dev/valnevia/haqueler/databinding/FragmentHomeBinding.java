/*
 * Binds the fragment_home layout, giving typed access to a CardView, four ImageViews, a
 * ProgressBar, a RecyclerView and a TextView under a ConstraintLayout root. inflate creates the
 * tree, optionally attaches it, then calls bind. bind looks the eight children up in a fixed order
 * and either builds the binding or throws, naming the first absent view. The fields are final and
 * set only once, so a binding stays tied to the one view tree it was built from.
 */
package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewMenuHolder;

  @NonNull
  public final ImageView imageViewIconFaq;

  @NonNull
  public final ImageView imageViewIconHome;

  @NonNull
  public final ImageView imageViewIconRecommended;

  @NonNull
  public final ImageView imageViewSubscriptionControl;

  @NonNull
  public final ProgressBar progressBarHome;

  /**
   * Returned exactly as found; an adapter and a layout manager still have to be attached before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerViewAddonsHome;

  @NonNull
  public final TextView textViewHomeTitle;

  /**
   * Private and reached only from bind after all eight lookups succeed, so no field can be null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewMenuHolder, @NonNull ImageView imageViewIconFaq,
      @NonNull ImageView imageViewIconHome, @NonNull ImageView imageViewIconRecommended,
      @NonNull ImageView imageViewSubscriptionControl, @NonNull ProgressBar progressBarHome,
      @NonNull RecyclerView recyclerViewAddonsHome, @NonNull TextView textViewHomeTitle) {
    this.rootView = rootView;
    this.cardViewMenuHolder = cardViewMenuHolder;
    this.imageViewIconFaq = imageViewIconFaq;
    this.imageViewIconHome = imageViewIconHome;
    this.imageViewIconRecommended = imageViewIconRecommended;
    this.imageViewSubscriptionControl = imageViewSubscriptionControl;
    this.progressBarHome = progressBarHome;
    this.recyclerViewAddonsHome = recyclerViewAddonsHome;
    this.textViewHomeTitle = textViewHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order and leave the block at the first null; for example, if
    // progressBarHome is absent, id holds R.id.progressBarHome, the views already found are
    // discarded, and recyclerViewAddonsHome and textViewHomeTitle are never searched.
    missingId: {
      id = R.id.cardViewMenuHolder;
      CardView cardViewMenuHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMenuHolder == null) {
        break missingId;
      }

      id = R.id.imageViewIconFaq;
      ImageView imageViewIconFaq = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconFaq == null) {
        break missingId;
      }

      id = R.id.imageViewIconHome;
      ImageView imageViewIconHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconHome == null) {
        break missingId;
      }

      id = R.id.imageViewIconRecommended;
      ImageView imageViewIconRecommended = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconRecommended == null) {
        break missingId;
      }

      id = R.id.imageViewSubscriptionControl;
      ImageView imageViewSubscriptionControl = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubscriptionControl == null) {
        break missingId;
      }

      id = R.id.progressBarHome;
      ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddonsHome;
      RecyclerView recyclerViewAddonsHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddonsHome == null) {
        break missingId;
      }

      id = R.id.textViewHomeTitle;
      TextView textViewHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds; a different root
      // type throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cardViewMenuHolder,
          imageViewIconFaq, imageViewIconHome, imageViewIconRecommended,
          imageViewSubscriptionControl, progressBarHome, recyclerViewAddonsHome, textViewHomeTitle);
    }
    // getResourceName gives the full package:type/entry name, so the exception reports which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
