package startup

import android.app.Activity
import androidx.navigation.NavController

/**
 * The splash screen as StartPresenter and NavigationCallback see it.
 */
interface MainView {
    fun provideActivity(): Activity
    fun provideNavController(): NavController
    fun updateProgress(progress: Int)
}
