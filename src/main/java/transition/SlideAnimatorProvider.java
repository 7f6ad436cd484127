/*
 * Builds animators that slide a view into or out of a container along one axis, by a fixed
 * distance read from resources. createIn starts the view that distance away from its current
 * translation and brings it back; createOut moves it from its current translation by the same
 * distance. For each gravity, entry and exit move the view the same way, e.g. TOP comes down from
 * above and leaves downwards. Both helpers put the translation back to its starting value when the
 * animation ends, and START and END are resolved against the container's layout direction.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import meep.games.shirts.R;

public final class SlideAnimatorProvider implements VisibilityAnimatorProvider {
    /**
     * Read on every createIn and createOut call, so a change applies to the next animator created;
     * it must be exactly one of LEFT, RIGHT, TOP, BOTTOM, START or END.
     */
    public int slideGravity;

    public SlideAnimatorProvider(int slideGravity) {
        this.slideGravity = slideGravity;
    }

    // Animates the X translation and restores it to endValue once the animation ends.
    public static Animator createTranslationX(final View view, float from, float to, final float endValue) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, from, to));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so even an interrupted slide leaves the
                // view at endValue.
                view.setTranslationX(endValue);
            }
        });
        return animator;
    }

    // Animates the Y translation and restores it to endValue once the animation ends.
    public static Animator createTranslationY(final View view, float from, float to, final float endValue) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from, to));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(endValue);
            }
        });
        return animator;
    }

    public static boolean isRtl(View view) {
        // The callers pass the parent, so the parent's direction decides which way START and END
        // point.
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Override
    @Nullable
    public Animator createIn(@NonNull ViewGroup viewGroup, @NonNull View view) {
        Animator animator;
        int gravity = this.slideGravity;
        // A dimension resource converted to whole pixels, so the slide distance scales with screen
        // density.
        int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.mtrl_transition_shared_axis_slide_distance);
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // Combined values such as LEFT|TOP match none of these and throw.
        if (gravity == Gravity.LEFT) {
            // With a 30 px distance and translationX 0, the view starts at 30 and moves left to 0,
            // ending exactly where it was.
            animator = createTranslationX(view, translationX + dimensionPixelSize, translationX, translationX);
        } else if (gravity == Gravity.RIGHT) {
            animator = createTranslationX(view, translationX - dimensionPixelSize, translationX, translationX);
        } else if (gravity == Gravity.TOP) {
            animator = createTranslationY(view, translationY - dimensionPixelSize, translationY, translationY);
        } else if (gravity == Gravity.BOTTOM) {
            animator = createTranslationY(view, dimensionPixelSize + translationY, translationY, translationY);
        } else if (gravity == Gravity.START) {
            // In RTL, START behaves like RIGHT (starting at translationX minus the distance); in
            // LTR it behaves like LEFT.
            animator = createTranslationX(view,
                    isRtl(viewGroup) ? translationX - dimensionPixelSize : dimensionPixelSize + translationX,
                    translationX, translationX);
        } else {
            if (gravity != Gravity.END) {
                throw new IllegalArgumentException("Invalid slide direction: " + gravity);
            }
            animator = createTranslationX(view,
                    isRtl(viewGroup) ? dimensionPixelSize + translationX : translationX - dimensionPixelSize,
                    translationX, translationX);
        }
        return animator;
    }

    @Override
    @Nullable
    public Animator createOut(@NonNull ViewGroup viewGroup, @NonNull View view) {
        Animator animator;
        int gravity = this.slideGravity;
        int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.mtrl_transition_shared_axis_slide_distance);
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        if (gravity == Gravity.LEFT) {
            // With a 30 px distance and translationX 0, the view moves from 0 to -30, and the
            // listener then snaps it back to 0 so its resting offset is unchanged.
            animator = createTranslationX(view, translationX, translationX - dimensionPixelSize, translationX);
        } else if (gravity == Gravity.RIGHT) {
            animator = createTranslationX(view, translationX, dimensionPixelSize + translationX, translationX);
        } else if (gravity == Gravity.TOP) {
            // TOP exits downwards by adding the distance, matching createIn, where TOP enters from
            // above.
            animator = createTranslationY(view, translationY, dimensionPixelSize + translationY, translationY);
        } else if (gravity == Gravity.BOTTOM) {
            animator = createTranslationY(view, translationY, translationY - dimensionPixelSize, translationY);
        } else if (gravity == Gravity.START) {
            // Mirrors createIn: START leaves leftwards in LTR and rightwards in RTL.
            animator = createTranslationX(view, translationX,
                    isRtl(viewGroup) ? dimensionPixelSize + translationX : translationX - dimensionPixelSize,
                    translationX);
        } else {
            // As in createIn, any value other than the six plain gravities, including combined
            // flags, throws.
            if (gravity != Gravity.END) {
                throw new IllegalArgumentException("Invalid slide direction: " + gravity);
            }
            animator = createTranslationX(view, translationX,
                    isRtl(viewGroup) ? translationX - dimensionPixelSize : dimensionPixelSize + translationX,
                    translationX);
        }
        return animator;
    }
}
