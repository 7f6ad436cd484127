package repository

import android.content.Context

/** The context the home screen reads its texts from. */
class HomeRepository(val context: Context)
