package di

import android.content.Context

/**
 * Keeps the Context it is given; AppComponent passes the application itself.
 */
class AppComponentImpl(val context: Context)
