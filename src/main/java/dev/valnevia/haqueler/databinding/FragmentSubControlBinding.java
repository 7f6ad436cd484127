package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

/**
 * Defines the {@link FragmentSubControlBinding} class which is a wrapper class
 * for the {@link R.layout#fragment_sub_control} XML layout.
 */
public final class FragmentSubControlBinding implements ViewBinding {

    /**
     * Represents the root view of the inflated {@code fragment_sub_control} XML layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Represents the {@link R.id#buttonPlayNew} view.
     */
    @NonNull
    public final AppCompatButton buttonPlayNew;

    /**
     * Represents the {@link R.id#imageView} view.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Represents the {@link R.id#textViewDeactivateSubscription} view.
     */
    @NonNull
    public final TextView textViewDeactivateSubscription;

    /**
     * Represents the {@link R.id#textViewSkip} view.
     */
    @NonNull
    public final TextView textViewSkip;

    /**
     * Represents the {@link R.id#textViewSubControlParameter1} view.
     */
    @NonNull
    public final TextView textViewSubControlParameter1;

    /**
     * Represents the {@link R.id#textViewSubControlParameter2} view.
     */
    @NonNull
    public final TextView textViewSubControlParameter2;

    /**
     * Represents the {@link R.id#textViewSubControlParameter3} view.
     */
    @NonNull
    public final TextView textViewSubControlParameter3;

    /**
     * Represents the {@link R.id#textViewSubName} view.
     */
    @NonNull
    public final TextView textViewSubName;

    private FragmentSubControlBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatButton buttonPlayNew,
                                      @NonNull ImageView imageView,
                                      @NonNull TextView textViewDeactivateSubscription,
                                      @NonNull TextView textViewSkip,
                                      @NonNull TextView textViewSubControlParameter1,
                                      @NonNull TextView textViewSubControlParameter2,
                                      @NonNull TextView textViewSubControlParameter3,
                                      @NonNull TextView textViewSubName) {
        this.rootView = rootView;
        this.buttonPlayNew = buttonPlayNew;
        this.imageView = imageView;
        this.textViewDeactivateSubscription = textViewDeactivateSubscription;
        this.textViewSkip = textViewSkip;
        this.textViewSubControlParameter1 = textViewSubControlParameter1;
        this.textViewSubControlParameter2 = textViewSubControlParameter2;
        this.textViewSubControlParameter3 = textViewSubControlParameter3;
        this.textViewSubName = textViewSubName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout to match the cast in bind.
        return rootView;
    }

    /**
     * Inflates a new instance of {@link FragmentSubControlBinding} from the
     * {@link R.layout#fragment_sub_control} XML layout into its root view along with
     * corresponding view references.
     *
     * @param layoutInflater The layout inflater to use.
     *
     * @return An instance of the view binding.
     */
    @NonNull
    public static FragmentSubControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the root's layout_* attributes are not applied, since there is no
        // ViewGroup to create layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of {@link FragmentSubControlBinding} from the
     * {@link R.layout#fragment_sub_control} XML layout into its root view along with
     * corresponding view references.
     *
     * @param layoutInflater The layout inflater to use.
     * @param parent The parent to set the inflated view to.
     * @param attachToParent Whether to attach the inflated view to the given
     *                       {@code parent}.
     *
     * @return An instance of the view binding.
     */
    @NonNull
    public static FragmentSubControlBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false so that the inflated root, not the parent, is returned and
        // passed to bind. The parent, if given, still shapes the root's layout params.
        View root = layoutInflater.inflate(R.layout.fragment_sub_control, parent, false);
        if (attachToParent) {
            // attachToParent true is only valid together with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to the {@code fragment_sub_control} XML layout by creating an instance of
     * the {@link FragmentSubControlBinding} class.
     *
     * @param root The root view of the inflated {@code fragment_sub_control} XML layout.
     *
     * @return An instance of the {@link FragmentSubControlBinding} class.
     */
    @NonNull
    public static FragmentSubControlBinding bind(@NonNull View root) {
        int id;
        // Each step stores its id before searching. On a break, id names the first missing view,
        // and later views are skipped.
        missingId: {
            // Same id names as in fragment_sub. Since R.id values are package-wide, a rename there
            // also changes what this lookup searches for.
            id = R.id.buttonPlayNew;
            AppCompatButton buttonPlayNew = ViewBindings.findChildViewById(root, id);
            if (buttonPlayNew == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textViewDeactivateSubscription;
            TextView textViewDeactivateSubscription = ViewBindings.findChildViewById(root, id);
            if (textViewDeactivateSubscription == null) {
                break missingId;
            }

            id = R.id.textViewSkip;
            TextView textViewSkip = ViewBindings.findChildViewById(root, id);
            if (textViewSkip == null) {
                break missingId;
            }

            // The three textViewSubControlParameter ids are looked up in numeric order. The first
            // one missing is the one reported.
            id = R.id.textViewSubControlParameter1;
            TextView textViewSubControlParameter1 = ViewBindings.findChildViewById(root, id);
            if (textViewSubControlParameter1 == null) {
                break missingId;
            }

            id = R.id.textViewSubControlParameter2;
            TextView textViewSubControlParameter2 = ViewBindings.findChildViewById(root, id);
            if (textViewSubControlParameter2 == null) {
                break missingId;
            }

            id = R.id.textViewSubControlParameter3;
            TextView textViewSubControlParameter3 = ViewBindings.findChildViewById(root, id);
            if (textViewSubControlParameter3 == null) {
                break missingId;
            }

            id = R.id.textViewSubName;
            TextView textViewSubName = ViewBindings.findChildViewById(root, id);
            if (textViewSubName == null) {
                break missingId;
            }

            // The root is cast only after every child lookup succeeded. A root that is not a
            // ConstraintLayout throws ClassCastException.
            return new FragmentSubControlBinding((ConstraintLayout) root, buttonPlayNew, imageView,
                    textViewDeactivateSubscription, textViewSkip, textViewSubControlParameter1,
                    textViewSubControlParameter2, textViewSubControlParameter3, textViewSubName);
        }
        // Yields a "package:id/name" string for the message, or throws Resources.NotFoundException
        // if the id is not a resource here.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
