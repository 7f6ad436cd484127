/*
 * Wraps item_question's root LinearLayout together with its answer and question TextViews. Both
 * inflate overloads end in bind, which looks up the two ids in order and gives up at the first one
 * not found.
 */
package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

/**
 * Holds the views of item_question. All of them are required, so bind either returns a full binding
 * or throws.
 */
public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAnswer;

  @NonNull
  public final TextView textViewQuestion;

  private ItemQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAnswer, @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.textViewAnswer = textViewAnswer;
    this.textViewQuestion = textViewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, because attaching here would return the parent
    // instead of the item's root. The item is added by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.textViewAnswer;
      TextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemQuestionBinding((LinearLayout) rootView, textViewAnswer, textViewQuestion);
    }
    // id still holds the lookup that failed: if the answer view is found but the question view is
    // not, the message names textViewQuestion in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
