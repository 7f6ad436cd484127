/*
 * Wraps the fragment_ads layout, whose root is a FrameLayout and which references no child views,
 * so the binding holds only the root. inflate builds and optionally attaches the tree, then bind
 * wraps it.
 */
package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import meep.games.shirts.R;

public final class FragmentAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAdsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdsBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the FrameLayout
    // cast; any other root type throws ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentAdsBinding((FrameLayout) rootView);
  }
}
