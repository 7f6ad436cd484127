/*
 * Keeps the AppComponentImpl, plus a home view and inflater that must be set before they are read.
 */
package di

import android.view.LayoutInflater
import app.addon.navigation.HomeComponentBuilder
import app.addon.navigation.HomeView

class HomeComponentBuilderImpl(val appComponentImpl: AppComponentImpl) : HomeComponentBuilder {
    lateinit var homeView: HomeView
    lateinit var inflater: LayoutInflater
}
