package transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Animators for a view that appears in or disappears from its parent. */
public interface VisibilityAnimatorProvider {
    @Nullable
    Animator createIn(@NonNull ViewGroup sceneRoot, @NonNull View view);

    @Nullable
    Animator createOut(@NonNull ViewGroup sceneRoot, @NonNull View view);
}
