package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

/**
 * Defines the {@link InnerFragmentRecommendedBinding} class which is a wrapper class
 * for the {@link R.layout#inner_fragment_recommended} XML layout.
 */
public final class InnerFragmentRecommendedBinding implements ViewBinding {

    /**
     * Represents the root view of the inflated {@code inner_fragment_recommended} XML layout.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Represents the {@link R.id#recyclerView} view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Represents the {@link androidx.media.R.id#title} view.
     */
    @NonNull
    public final TextView title;

    /**
     * Private, so the only way in is bind, which calls this only after both lookups succeeded.
     */
    private InnerFragmentRecommendedBinding(@NonNull CardView rootView,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link InnerFragmentRecommendedBinding} from the
     * {@link R.layout#inner_fragment_recommended} XML layout into its root view along with
     * corresponding view references.
     *
     * @param layoutInflater The layout inflater to use.
     *
     * @return An instance of the view binding.
     */
    @NonNull
    public static InnerFragmentRecommendedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of {@link InnerFragmentRecommendedBinding} from the
     * {@link R.layout#inner_fragment_recommended} XML layout into its root view along with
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
    public static InnerFragmentRecommendedBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // false keeps the inflated CardView as the return value. attachToRoot true would return
        // parent and break the bind call.
        View root = layoutInflater.inflate(R.layout.inner_fragment_recommended, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to the {@code inner_fragment_recommended} XML layout by creating an instance of
     * the {@link InnerFragmentRecommendedBinding} class.
     *
     * @param root The root view of the inflated {@code inner_fragment_recommended} XML layout.
     *
     * @return An instance of the {@link InnerFragmentRecommendedBinding} class.
     */
    @NonNull
    public static InnerFragmentRecommendedBinding bind(@NonNull View root) {
        int id;
        // recyclerView is searched first, so if both views are absent the message names
        // recyclerView.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The title id is taken from androidx.media.R, not the app's R class. The title view
            // in inner_fragment_recommended must carry an id equal to that value.
            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // Cast checked only here. A root that is not a CardView throws ClassCastException.
            return new InnerFragmentRecommendedBinding((CardView) root, recyclerView, title);
        }
        // Names the failing id through the app's resources. For the title case that is the
        // androidx.media id above.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
