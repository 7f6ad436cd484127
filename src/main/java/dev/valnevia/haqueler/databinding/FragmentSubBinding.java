package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

/**
 * Defines the {@link FragmentSubBinding} class which is a wrapper class
 * for the {@link R.layout#fragment_sub} XML layout.
 */
public final class FragmentSubBinding implements ViewBinding {

    /**
     * Represents the root view of the inflated {@code fragment_sub} XML layout.
     */
    @NonNull
    private final ScrollView rootView;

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
     * Represents the {@link R.id#textViewAds} view.
     */
    @NonNull
    public final TextView textViewAds;

    /**
     * Represents the {@link R.id#textViewDisclaimer} view.
     */
    @NonNull
    public final TextView textViewDisclaimer;

    /**
     * Represents the {@link R.id#textViewNewContent} view.
     */
    @NonNull
    public final TextView textViewNewContent;

    /**
     * Represents the {@link R.id#textViewNum1} view.
     */
    @NonNull
    public final TextView textViewNum1;

    /**
     * Represents the {@link R.id#textViewNum2} view.
     */
    @NonNull
    public final TextView textViewNum2;

    /**
     * Represents the {@link R.id#textViewNum3} view.
     */
    @NonNull
    public final TextView textViewNum3;

    /**
     * Represents the {@link R.id#textViewPleasure} view.
     */
    @NonNull
    public final TextView textViewPleasure;

    /**
     * Represents the {@link R.id#textViewSkip} view.
     */
    @NonNull
    public final TextView textViewSkip;

    /**
     * Represents the {@link R.id#textViewSubName} view.
     */
    @NonNull
    public final TextView textViewSubName;

    /**
     * Private: instances come only from bind, once each of the eleven child lookups has succeeded,
     * so none of the public fields is null.
     */
    private FragmentSubBinding(@NonNull ScrollView rootView,
                               @NonNull AppCompatButton buttonPlayNew,
                               @NonNull ImageView imageView,
                               @NonNull TextView textViewAds,
                               @NonNull TextView textViewDisclaimer,
                               @NonNull TextView textViewNewContent,
                               @NonNull TextView textViewNum1,
                               @NonNull TextView textViewNum2,
                               @NonNull TextView textViewNum3,
                               @NonNull TextView textViewPleasure,
                               @NonNull TextView textViewSkip,
                               @NonNull TextView textViewSubName) {
        this.rootView = rootView;
        this.buttonPlayNew = buttonPlayNew;
        this.imageView = imageView;
        this.textViewAds = textViewAds;
        this.textViewDisclaimer = textViewDisclaimer;
        this.textViewNewContent = textViewNewContent;
        this.textViewNum1 = textViewNum1;
        this.textViewNum2 = textViewNum2;
        this.textViewNum3 = textViewNum3;
        this.textViewPleasure = textViewPleasure;
        this.textViewSkip = textViewSkip;
        this.textViewSubName = textViewSubName;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Typed as ScrollView rather than View, the same type bind casts the root to.
        return rootView;
    }

    /**
     * Inflates a new instance of {@link FragmentSubBinding} from the
     * {@link R.layout#fragment_sub} XML layout into its root view along with
     * corresponding view references.
     *
     * @param layoutInflater The layout inflater to use.
     *
     * @return An instance of the view binding.
     */
    @NonNull
    public static FragmentSubBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_* attributes have nothing to resolve against
        // and are dropped.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of {@link FragmentSubBinding} from the
     * {@link R.layout#fragment_sub} XML layout into its root view along with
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
    public static FragmentSubBinding inflate(@NonNull LayoutInflater layoutInflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the fragment_sub root. With
        // true the parent would come back, and bind would search the wrong view. When parent is
        // non-null it is still used to build the root's layout params.
        View root = layoutInflater.inflate(R.layout.fragment_sub, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to the {@code fragment_sub} XML layout by creating an instance of
     * the {@link FragmentSubBinding} class.
     *
     * @param root The root view of the inflated {@code fragment_sub} XML layout.
     *
     * @return An instance of the {@link FragmentSubBinding} class.
     */
    @NonNull
    public static FragmentSubBinding bind(@NonNull View root) {
        int id;
        // id always holds the id of the current lookup. A break therefore reports the first absent
        // view in the order below, and the remaining ids are not checked.
        missingId: {
            // buttonPlayNew, imageView, textViewSkip and textViewSubName share their names with
            // fragment_sub_control. R.id values are common to the whole app package, so both
            // bindings look up the same integers.
            id = R.id.buttonPlayNew;
            // Assignment casts the found view to AppCompatButton; a view of another class under
            // this id throws ClassCastException.
            AppCompatButton buttonPlayNew = ViewBindings.findChildViewById(root, id);
            if (buttonPlayNew == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textViewAds;
            TextView textViewAds = ViewBindings.findChildViewById(root, id);
            if (textViewAds == null) {
                break missingId;
            }

            id = R.id.textViewDisclaimer;
            TextView textViewDisclaimer = ViewBindings.findChildViewById(root, id);
            if (textViewDisclaimer == null) {
                break missingId;
            }

            id = R.id.textViewNewContent;
            TextView textViewNewContent = ViewBindings.findChildViewById(root, id);
            if (textViewNewContent == null) {
                break missingId;
            }

            // textViewNum1 to textViewNum3 are three distinct ids, and each is required. If, say,
            // only textViewNum2 is absent, bind fails on it after textViewNum1 was found.
            id = R.id.textViewNum1;
            TextView textViewNum1 = ViewBindings.findChildViewById(root, id);
            if (textViewNum1 == null) {
                break missingId;
            }

            id = R.id.textViewNum2;
            TextView textViewNum2 = ViewBindings.findChildViewById(root, id);
            if (textViewNum2 == null) {
                break missingId;
            }

            id = R.id.textViewNum3;
            TextView textViewNum3 = ViewBindings.findChildViewById(root, id);
            if (textViewNum3 == null) {
                break missingId;
            }

            id = R.id.textViewPleasure;
            TextView textViewPleasure = ViewBindings.findChildViewById(root, id);
            if (textViewPleasure == null) {
                break missingId;
            }

            id = R.id.textViewSkip;
            TextView textViewSkip = ViewBindings.findChildViewById(root, id);
            if (textViewSkip == null) {
                break missingId;
            }

            id = R.id.textViewSubName;
            TextView textViewSubName = ViewBindings.findChildViewById(root, id);
            if (textViewSubName == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all lookups have passed. A root of any other
            // type throws ClassCastException here.
            return new FragmentSubBinding((ScrollView) root, buttonPlayNew, imageView,
                    textViewAds, textViewDisclaimer, textViewNewContent, textViewNum1, textViewNum2,
                    textViewNum3, textViewPleasure, textViewSkip, textViewSubName);
        }
        // The id is resolved to its resource name for the message. An id these resources do not
        // know throws Resources.NotFoundException before the NullPointerException is reached.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
