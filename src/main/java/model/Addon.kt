package model

/**
 * One addon of the config. [file] is what Load fetches and Play hands on; [type] decides whether
 * the likes counter shows (see types.LikesType).
 */
data class Addon(
    val title: String,
    val description: String,
    val type: String,
    val likes: Long,
    val subscriptionRequired: Boolean,
    val images: List<String>,
    val file: String
)
