package util

object BuilderChecks {
    /** Throws IllegalStateException when [value], a [type] the builder needs, is missing. */
    fun checkRequirement(value: Any?, type: Class<*>) {
        checkNotNull(value) { "${type.simpleName} is not set" }
    }
}
