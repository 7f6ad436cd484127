package dev.valnevia.haqueler.databinding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dev.valnevia.haqueler.view.main.adapter.AddonsViewHolder
import meep.games.shirts.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every layout matches its binding: each binding inflates its own layout and finds all its views.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    // activity_main's FragmentContainerView needs an activity's fragment manager to inflate.
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
    private val context = ContextThemeWrapper(activity, R.style.Theme_Shirts)
    private val inflater = activity.layoutInflater.cloneInContext(context)

    @Test
    fun everyBindingInflatesItsLayout() {
        // Each inflate throws when its layout lacks a view, holds one of another type or has
        // another root type.
        ActivityMainBinding.inflate(inflater)
        FragmentSplashBinding.inflate(inflater)
        FragmentHomeBinding.inflate(inflater)
        FragmentSubBinding.inflate(inflater)
        FragmentSubControlBinding.inflate(inflater)
        FragmentAdsBinding.inflate(inflater)
        DeactivateSubscriptionBinding.inflate(inflater)
        InnerFragmentRecommendedBinding.inflate(inflater)
        ItemAddonCommonBinding.inflate(inflater)
        ItemAddonRecommendedBinding.inflate(inflater)
        ItemTopAppsBinding.inflate(inflater)
        ItemQuestionBinding.inflate(inflater)
        RateUsBinding.inflate(inflater)

        // AddonFragment picks the button's action by its text, which starts as Load.
        val addon = FragmentAddonBinding.inflate(inflater)
        assertEquals(context.getString(R.string.load), addon.buttonAddonAction.text.toString())
    }

    @Test
    fun addonRowReportsItsPosition() {
        val clicks = mutableListOf<Int>()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<AddonsViewHolder>() {
            override fun getItemCount() = 3
            override fun onBindViewHolder(holder: AddonsViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonsViewHolder {
                // The recommended row is bound through the common binding, as the app does.
                val view = inflater.inflate(R.layout.item_addon_recommended, parent, false)
                return AddonsViewHolder(view) { clicks += it }
            }
        }
        val exactly = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 2000, 2000)

        list.getChildAt(2).performClick()
        assertEquals(listOf(2), clicks)
    }
}
