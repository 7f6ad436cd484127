package addonscreen

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import model.Addon

/** The addon screen as its presenter sees it (AddonFragment implements it). */
interface AddonView {
    fun showAddon(addon: Addon)
    fun showErrorMessage()
    fun setProgress(progress: Int)
    fun showLoading()
    fun showPlayButton()
    fun provideContext(): Context
    fun provideActivity(): Activity
    fun provideNavController(): NavController
}
