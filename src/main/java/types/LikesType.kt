package types

object LikesType {
    /** 1 for a "new" addon (its likes counter is hidden), 0 for any other type (shown). */
    fun kindOf(type: String): Int = if (type == "new") 1 else 0
}
