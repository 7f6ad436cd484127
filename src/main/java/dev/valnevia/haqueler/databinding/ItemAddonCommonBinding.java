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
 * Defines the {@link ItemAddonCommonBinding} class which is a wrapper class
 * for the {@link R.layout#item_addon_common} XML layout.
 */
public final class ItemAddonCommonBinding implements ViewBinding {

    /**
     * Represents the root view of the inflated {@code item_addon_common} XML layout.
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
     * Private: only bind creates instances, after all six lookups found their views, so the fields
     * are never null.
     */
    private ItemAddonCommonBinding(@NonNull ConstraintLayout rootView,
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
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemAddonCommonBinding} from the
     * {@link R.layout#item_addon_common} XML layout into its root view along with
     * corresponding view references.
     *
     * @param layoutInflater The layout inflater to use.
     *
     * @return An instance of the view binding.
     */
    @NonNull
    public static ItemAddonCommonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root's layout_* attributes are ignored here, because no parent exists to build
        // layout params from.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemAddonCommonBinding} from the
     * {@link R.layout#item_addon_common} XML layout into its root view along with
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
    public static ItemAddonCommonBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is kept false because true would return parent, not this layout's root. A
        // non-null parent is still used to create the root's layout params.
        View root = layoutInflater.inflate(R.layout.item_addon_common, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to the {@code item_addon_common} XML layout by creating an instance of
     * the {@link ItemAddonCommonBinding} class.
     *
     * @param root The root view of the inflated {@code item_addon_common} XML layout.
     *
     * @return An instance of the {@link ItemAddonCommonBinding} class.
     */
    @NonNull
    public static ItemAddonCommonBinding bind(@NonNull View root) {
        int id;
        // id tracks the current lookup. A break leaves it on the first missing view, so that view
        // is the one reported, and no later view is searched.
        missingId: {
            // item_addon_recommended binds these same six ids. Removing one from this layout makes
            // only this class's bind throw.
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
            // The assignment casts to FrameLayout. A view of another class with this id throws
            // ClassCastException instead of being reported as missing.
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

            // The ConstraintLayout cast happens only after every child was found. Any other root
            // type throws ClassCastException.
            return new ItemAddonCommonBinding((ConstraintLayout) root,
                    cardViewAddonItemLikesHolder, cardViewAddonItemPictureHolder,
                    frameLayoutSubFragment, imageViewAddonItemPicture, textViewAddonItemLikes,
                    textViewAddonItemTitle);
        }
        // Builds a "package:id/name" string for the message. An id absent from these resources
        // throws Resources.NotFoundException instead.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
