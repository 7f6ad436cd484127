package model

/**
 * Holds a question and its answer as plain text.
 */
data class Question(val question: String, val answer: String)
