package addonscreen

/** What AddonFragment builds its presenter from (di.AddonComponentBuilderImpl). */
interface AddonComponentBuilder
