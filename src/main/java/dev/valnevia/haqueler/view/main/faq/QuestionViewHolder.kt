package dev.valnevia.haqueler.view.main.faq

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dev.valnevia.haqueler.databinding.ItemQuestionBinding

/** One question and its answer in the FAQ list. */
class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemQuestionBinding.bind(view)
}
