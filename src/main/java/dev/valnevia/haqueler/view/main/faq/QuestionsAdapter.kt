/*
 * Binds a caller-supplied mutable list of question/answer items to rows inflated from
 * item_question, and lets callers append one item at a time with an insert notification.
 */
package dev.valnevia.haqueler.view.main.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.Question
import meep.games.shirts.R

class QuestionsAdapter(
    private val items: MutableList<Question>
): RecyclerView.Adapter<QuestionViewHolder>() {

    fun add(question: Question){
        items.add(question)
        // The item is appended at the end, so its index is itemCount - 1 after the add: a list of
        // 3 becomes 4 and position 3 is announced. The list is held by reference, so changes made
        // outside add get no notification.
        notifyItemInserted(itemCount - 1)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_question, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.binding.textViewQuestion.text = items[position].question
        holder.binding.textViewAnswer.text = items[position].answer
    }

    override fun getItemCount(): Int = items.size
}
