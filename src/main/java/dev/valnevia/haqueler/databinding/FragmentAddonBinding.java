/*
 * Binds the fragment_addon layout, exposing twelve typed child views under a ConstraintLayout
 * root: a button, two FrameLayouts, a Guideline, three ImageViews, a ProgressBar, three TextViews
 * and a plain View. The inflate overloads create the tree and hand it to bind, which checks every
 * child in a fixed order and throws on the first one that is absent. Because the constructor is
 * private and only reached after all checks pass, every field of a returned binding is non-null
 * and fixed to that one view tree; inflating again yields a new, independent binding.
 */
package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import meep.games.shirts.R;

public final class FragmentAddonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddonAction;

  @NonNull
  public final FrameLayout frameLayoutForBanner;

  @NonNull
  public final FrameLayout frameLayoutSubFragment;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewAddonPicture;

  @NonNull
  public final ImageView imageViewAddonPictureBottom;

  @NonNull
  public final ImageView imageViewCancel;

  @NonNull
  public final ProgressBar progressBarAddon;

  @NonNull
  public final TextView textViewAddonDescription;

  @NonNull
  public final TextView textViewAddonTitle;

  @NonNull
  public final TextView textViewProgressMessage;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDecorator;

  /**
   * Argument order must match bind's call exactly; several parameters share a type, so a swap
   * would still compile but wire the wrong views.
   */
  private FragmentAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddonAction, @NonNull FrameLayout frameLayoutForBanner,
      @NonNull FrameLayout frameLayoutSubFragment, @NonNull Guideline guideline,
      @NonNull ImageView imageViewAddonPicture, @NonNull ImageView imageViewAddonPictureBottom,
      @NonNull ImageView imageViewCancel, @NonNull ProgressBar progressBarAddon,
      @NonNull TextView textViewAddonDescription, @NonNull TextView textViewAddonTitle,
      @NonNull TextView textViewProgressMessage, @NonNull View viewDecorator) {
    this.rootView = rootView;
    this.buttonAddonAction = buttonAddonAction;
    this.frameLayoutForBanner = frameLayoutForBanner;
    this.frameLayoutSubFragment = frameLayoutSubFragment;
    this.guideline = guideline;
    this.imageViewAddonPicture = imageViewAddonPicture;
    this.imageViewAddonPictureBottom = imageViewAddonPictureBottom;
    this.imageViewCancel = imageViewCancel;
    this.progressBarAddon = progressBarAddon;
    this.textViewAddonDescription = textViewAddonDescription;
    this.textViewAddonTitle = textViewAddonTitle;
    this.textViewProgressMessage = textViewProgressMessage;
    this.viewDecorator = viewDecorator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stops the block on null with id still set to that view's id; for example, if
    // progressBarAddon is absent, the exception names it and the four later views are never
    // searched.
    missingId: {
      id = R.id.buttonAddonAction;
      // findChildViewById returns its result as whatever type is assigned, so a view with this id
      // but a different class fails here with a ClassCastException rather than a null.
      MaterialButton buttonAddonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddonAction == null) {
        break missingId;
      }

      id = R.id.frameLayoutForBanner;
      FrameLayout frameLayoutForBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutForBanner == null) {
        break missingId;
      }

      id = R.id.frameLayoutSubFragment;
      FrameLayout frameLayoutSubFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSubFragment == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View subclass, so it is found and checked exactly like the visible
      // children.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewAddonPicture;
      ImageView imageViewAddonPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddonPicture == null) {
        break missingId;
      }

      id = R.id.imageViewAddonPictureBottom;
      ImageView imageViewAddonPictureBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddonPictureBottom == null) {
        break missingId;
      }

      id = R.id.imageViewCancel;
      ImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
        break missingId;
      }

      id = R.id.progressBarAddon;
      ProgressBar progressBarAddon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddon == null) {
        break missingId;
      }

      id = R.id.textViewAddonDescription;
      TextView textViewAddonDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonDescription == null) {
        break missingId;
      }

      id = R.id.textViewAddonTitle;
      TextView textViewAddonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddonTitle == null) {
        break missingId;
      }

      id = R.id.textViewProgressMessage;
      TextView textViewProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressMessage == null) {
        break missingId;
      }

      id = R.id.viewDecorator;
      View viewDecorator = ViewBindings.findChildViewById(rootView, id);
      if (viewDecorator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a wrong
      // root type is reported only when every child is present.
      return new FragmentAddonBinding((ConstraintLayout) rootView, buttonAddonAction,
          frameLayoutForBanner, frameLayoutSubFragment, guideline, imageViewAddonPicture,
          imageViewAddonPictureBottom, imageViewCancel, progressBarAddon, textViewAddonDescription,
          textViewAddonTitle, textViewProgressMessage, viewDecorator);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
