/*
 * Tests SlideAnimatorProvider by building its in or out animator for one gravity over a parent
 * with a forced layout direction, setting the animator's fraction and reading the view's
 * translation. It checks where each gravity starts and ends, that ending restores the view's
 * translation, and that other gravities throw.
 */
package transition

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import meep.games.shirts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlideAnimatorProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The expected offsets are plus or minus this slide distance, in pixels.
     */
    private val d = context.resources.getDimensionPixelSize(R.dimen.mtrl_transition_shared_axis_slide_distance).toFloat()
    private fun parent(rtl: Boolean) = object : FrameLayout(context) {
        // Forcing the parent's direction lets RTL be checked without changing the locale.
        override fun getLayoutDirection() = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    /** Where the view is at [fraction] of the animator made for [gravity]: (x, y). */
    private fun at(gravity: Int, into: Boolean, rtl: Boolean, fraction: Float): Pair<Float, Float> {
        val view = View(context)
        val provider = SlideAnimatorProvider(gravity)
        // The cast fails the test if the provider returns anything but an ObjectAnimator.
        val animator = (if (into) provider.createIn(parent(rtl), view) else provider.createOut(parent(rtl), view)) as ObjectAnimator
        // Setting the fraction applies the value to the view at once, without starting the
        // animator or pumping a looper.
        animator.setCurrentFraction(fraction)
        return view.translationX to view.translationY
    }

    @Test
    fun eachGravitySlidesItsWay() {
        // gravity, rtl, where createIn starts, where createOut ends (both move the same way)
        val cases = listOf(
            Triple(3, false, (d to 0f) to (-d to 0f)),
            Triple(5, false, (-d to 0f) to (d to 0f)),
            Triple(48, false, (0f to -d) to (0f to d)),
            Triple(80, false, (0f to d) to (0f to -d)),
            Triple(8388611, false, (d to 0f) to (-d to 0f)),
            Triple(8388611, true, (-d to 0f) to (d to 0f)),
            Triple(8388613, false, (-d to 0f) to (d to 0f)),
            Triple(8388613, true, (d to 0f) to (-d to 0f))
        )
        // For example, gravity 3 (Gravity.LEFT) with LTR gives createIn starting at (d, 0) and
        // createOut ending at (-d, 0). Only 8388611 and 8388613 (START and END) flip with rtl.
        for ((gravity, rtl, expected) in cases) {
            assertEquals("in $gravity $rtl", expected.first, at(gravity, true, rtl, 0f))
            assertEquals("out $gravity $rtl", expected.second, at(gravity, false, rtl, 1f))
        }
    }

    @Test
    fun endRestoresTheTranslationAndOtherGravitiesThrow() {
        val view = View(context).apply { translationX = 7f }
        val animator = SlideAnimatorProvider(3).createIn(parent(false), view)!!
        animator.start()
        animator.end()
        assertEquals(7f, view.translationX)
        // 3 or 48 is 51, which is LEFT plus TOP.
        assertThrows(IllegalArgumentException::class.java) { SlideAnimatorProvider(3 or 48).createIn(parent(false), view) }
        assertThrows(IllegalArgumentException::class.java) { SlideAnimatorProvider(17).createOut(parent(false), view) }
    }
}
