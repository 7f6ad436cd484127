package dev.valnevia.haqueler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meep.games.shirts.R;

/**
 * Defines the {@link ItemAddonRecommendedBinding} class which is a wrapper class
 * for the {@link R.layout#item_addon_recommended} XML layout.
 */
public final class ItemAddonRecommendedBinding implements ViewBinding {

    /**
     * Represents the root view of the inflated {@code item_addon_recommended} XML layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Represents the {@link R.id#cardViewAddonItemLikesHolder} view.
     */
    @NonNull
    public final CardView cardViewAddonItemLikesHolder;

    /**
     * Represents the {@link R.id#cardViewAddonItemPictureHolder} view.
     */
    @NonNull
    public final CardView cardViewAddonItemPictureHolder;

    /**
     * Represents the {@link R.id#frameLayoutSubFragment} view.
     */
    @NonNull
    public final FrameLayout frameLayoutSubFragment;

    /**
     * Represents the {@link R.id#imageViewAddonItemPicture} view.
     */
    @NonNull
    public final ImageView imageViewAddonItemPicture;

    /**
     * Represents the {@link R.id#textViewAddonItemLikes} view.
     */
    @NonNull
    public final TextView textViewAddonItemLikes;

    /**
     * Represents the {@link R.id#textViewAddonItemTitle} view.
     */
    @NonNull
    public final TextView textViewAddonItemTitle;

    /**
     * Private; bind is the only caller, and only once all six views were found, so every field is
     * non-null.
     */
    private ItemAddonRecommendedBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CardView cardViewAddonItemLikesHolder,
                                        @NonNull CardView cardViewAddonItemPictureHolder,
                                        @NonNull FrameLayout frameLayoutSubFragment,
                                        @NonNull ImageView imageViewAddonItemPicture,
                                        @NonNull TextView textViewAddonItemLikes,
                                        @NonNull TextView textViewAddonItemTitle) {
        this.rootView = rootView;
        this.cardViewAddonItemLikesHolder = cardViewAddonItemLikesHolder;
        this.cardViewAddonItemPictureHolder = cardViewAddonItemPictureHolder;
        this.frameLayoutSubFragment = frameLayoutSubFragment;
        this.imageViewAddonItemPicture = imageViewAddonItemPicture;
        this.textViewAddonItemLikes = textViewAddonItemLikes;
        this.textViewAddonItemTitle = textViewAddonItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout, the same type bind casts the root to.
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemAddonRecommendedBinding} from the
     * {@link R.layout#item_addon_recommended} XML layout into its root view along with
     * corresponding view references.
     *
     * @param layoutInflater The layout inflater to use.
     *
     * @return An instance of the view binding.
     */
    @NonNull
    public static ItemAddonRecommendedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent means the root's layout_width and layout_height are not applied until
        // it is added to a ViewGroup.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemAddonRecommendedBinding} from the
     * {@link R.layout#item_addon_recommended} XML layout into its root view along with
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
    public static ItemAddonRecommendedBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // false is passed so that the inflated root comes back. With true the parent would be
        // returned and given to bind. The parent, if any, still supplies layout params.
        View root = layoutInflater.inflate(R.layout.item_addon_recommended, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to the {@code item_addon_recommended} XML layout by creating an instance of
     * the {@link ItemAddonRecommendedBinding} class.
     *
     * @param root The root view of the inflated {@code item_addon_recommended} XML layout.
     *
     * @return An instance of the {@link ItemAddonRecommendedBinding} class.
     */
    @NonNull
    public static ItemAddonRecommendedBinding bind(@NonNull View root) {
        int id;
        // Each lookup sets id first. A break thus leaves id on the first absent view, and views
        // after it are not searched.
        missingId: {
            // Same six ids and field types as item_addon_common. The two layouts must each keep
            // all six, or the matching bind throws.
            id = R.id.cardViewAddonItemLikesHolder;
            CardView cardViewAddonItemLikesHolder = ViewBindings.findChildViewById(root, id);
            if (cardViewAddonItemLikesHolder == null) {
                break missingId;
            }

            id = R.id.cardViewAddonItemPictureHolder;
            CardView cardViewAddonItemPictureHolder = ViewBindings.findChildViewById(root, id);
            if (cardViewAddonItemPictureHolder == null) {
                break missingId;
            }

            id = R.id.frameLayoutSubFragment;
            // The found view is cast to FrameLayout on assignment. A different view class under
            // this id throws ClassCastException.
            FrameLayout frameLayoutSubFragment = ViewBindings.findChildViewById(root, id);
            if (frameLayoutSubFragment == null) {
                break missingId;
            }

            id = R.id.imageViewAddonItemPicture;
            ImageView imageViewAddonItemPicture = ViewBindings.findChildViewById(root, id);
            if (imageViewAddonItemPicture == null) {
                break missingId;
            }

            id = R.id.textViewAddonItemLikes;
            TextView textViewAddonItemLikes = ViewBindings.findChildViewById(root, id);
            if (textViewAddonItemLikes == null) {
                break missingId;
            }

            id = R.id.textViewAddonItemTitle;
            TextView textViewAddonItemTitle = ViewBindings.findChildViewById(root, id);
            if (textViewAddonItemTitle == null) {
                break missingId;
            }

            // The root type is checked only after all six lookups succeeded. A root other than
            // ConstraintLayout throws ClassCastException.
            return new ItemAddonRecommendedBinding((ConstraintLayout) root,
                    cardViewAddonItemLikesHolder, cardViewAddonItemPictureHolder,
                    frameLayoutSubFragment, imageViewAddonItemPicture, textViewAddonItemLikes,
                    textViewAddonItemTitle);
        }
        // The message carries the resource name of the failing id. An unknown id throws
        // Resources.NotFoundException instead.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
