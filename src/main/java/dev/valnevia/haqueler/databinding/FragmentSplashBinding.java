package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

/**
 * Defines the {@link FragmentSplashBinding} class which is a wrapper class
 * for the {@link R.layout#fragment_splash} XML layout.
 */
public final class FragmentSplashBinding implements ViewBinding {

    /**
     * Represents the root view of the inflated {@code fragment_splash} XML layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Represents the {@link R.id#imageViewIconDownloadSplash} view.
     */
    @NonNull
    public final ImageView imageViewIconDownloadSplash;

    /**
     * Represents the {@link R.id#imageViewIconSettingSplash} view.
     */
    @NonNull
    public final ImageView imageViewIconSettingSplash;

    /**
     * Represents the {@link R.id#progressBarSplash} view.
     */
    @NonNull
    public final ProgressBar progressBarSplash;

    /**
     * Represents the {@link R.id#textViewLoadingSplash} view.
     */
    @NonNull
    public final TextView textViewLoadingSplash;

    private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView imageViewIconDownloadSplash,
                                  @NonNull ImageView imageViewIconSettingSplash,
                                  @NonNull ProgressBar progressBarSplash,
                                  @NonNull TextView textViewLoadingSplash) {
        this.rootView = rootView;
        this.imageViewIconDownloadSplash = imageViewIconDownloadSplash;
        this.imageViewIconSettingSplash = imageViewIconSettingSplash;
        this.progressBarSplash = progressBarSplash;
        this.textViewLoadingSplash = textViewLoadingSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link FragmentSplashBinding} from the
     * {@link R.layout#fragment_splash} XML layout into its root view along with
     * corresponding view references.
     *
     * @param layoutInflater The layout inflater to use.
     *
     * @return An instance of the view binding.
     */
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent there is no ViewGroup to build layout params from, so the root's
        // layout_width and layout_height attributes are ignored until the view is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of {@link FragmentSplashBinding} from the
     * {@link R.layout#fragment_splash} XML layout into its root view along with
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
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // False is passed even when attaching, because inflating with attachToRoot true returns
        // the parent rather than the inflated root, and bind needs the root itself. A non-null
        // parent still supplies the root's layout params.
        View root = layoutInflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to the {@code fragment_splash} XML layout by creating an instance of
     * the {@link FragmentSplashBinding} class.
     *
     * @param root The root view of the inflated {@code fragment_splash} XML layout.
     *
     * @return An instance of the {@link FragmentSplashBinding} class.
     */
    @NonNull
    public static FragmentSplashBinding bind(@NonNull View root) {
        int id;
        // id is reassigned before each lookup, so on a break it still holds the id that failed.
        // The message therefore names the first missing view in this order, and views after it are
        // never searched.
        missingId: {
            id = R.id.imageViewIconDownloadSplash;
            // The generic lookup is cast to the declared type on assignment, so a view with this
            // id but of another class throws ClassCastException rather than yielding null.
            ImageView imageViewIconDownloadSplash = ViewBindings.findChildViewById(root, id);
            if (imageViewIconDownloadSplash == null) {
                break missingId;
            }

            id = R.id.imageViewIconSettingSplash;
            ImageView imageViewIconSettingSplash = ViewBindings.findChildViewById(root, id);
            if (imageViewIconSettingSplash == null) {
                break missingId;
            }

            id = R.id.progressBarSplash;
            ProgressBar progressBarSplash = ViewBindings.findChildViewById(root, id);
            if (progressBarSplash == null) {
                break missingId;
            }

            id = R.id.textViewLoadingSplash;
            TextView textViewLoadingSplash = ViewBindings.findChildViewById(root, id);
            if (textViewLoadingSplash == null) {
                break missingId;
            }

            // The root's type is checked only here, after all four children were found. A root
            // that is not a ConstraintLayout throws ClassCastException.
            return new FragmentSplashBinding((ConstraintLayout) root, imageViewIconDownloadSplash,
                    imageViewIconSettingSplash, progressBarSplash, textViewLoadingSplash);
        }
        // Turns the numeric id back into a "package:id/name" string for the message. An id unknown
        // to these resources throws Resources.NotFoundException instead.
        String missingResourceName = root.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull return contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
