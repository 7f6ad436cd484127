package dev.valnevia.haqueler.server.model

/**
 * One app of the top-apps row: its name, its picture and the address that a tap opens.
 */
data class TopApps(val name: String, val img: String, val link: String)
