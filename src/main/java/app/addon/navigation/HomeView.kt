/*
 * Declares what the home screen hands out: its context, activity, lifecycle owner and nav
 * controller. It also offers switches between its three sections, plus calls that add main addons,
 * recommended addons and questions one at a time.
 */
package app.addon.navigation

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import model.Addon
import model.Question

/**
 * The home screen as its presenter and actions see it (HomeFragment implements it).
 */
interface HomeView {
    fun provideContext(): Context
    fun provideActivity(): Activity
    fun provideLifecycle(): LifecycleOwner
    fun provideNavController(): NavController
    fun showAddons()
    fun showFaqSection()
    fun showHomeSection()
    fun showLoading()
    fun showMessage(text: String)
    fun showRating()
    fun showRecommendedSection()
    fun addAddonMain(addon: Addon)
    fun addAddonRecommended(addon: Addon)
    fun addQuestion(question: Question)
}
