package di

import dev.valnevia.haqueler.App

/**
 * Built while App is constructed: it keeps the application itself as the context, whose methods
 * work once the application is attached.
 */
class AppComponent(val app: App) {
    val appComponentImpl = AppComponentImpl(app)
}
