package app.addon.navigation

/** What HomeFragment builds its presenter from (di.HomeComponentBuilderImpl). */
interface HomeComponentBuilder
