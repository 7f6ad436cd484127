/*
 * Holds the application plus a view and inflater that must be set before they are read.
 */
package di

import addonscreen.AddonComponentBuilder
import addonscreen.AddonView
import android.view.LayoutInflater
import dev.valnevia.haqueler.App

class AddonComponentBuilderImpl(val app: App) : AddonComponentBuilder {
    lateinit var view: AddonView
    lateinit var inflater: LayoutInflater
}
