package listener

import android.view.View
import dev.valnevia.haqueler.view.sub.SubFragment

/** Click listener of the offer screen: [index] 1 = play new (buy). */
class PlayNewClickListener(private val fragment: SubFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            1 -> SubFragment.onPlayNewClicked(fragment, view)
        }
    }
}
