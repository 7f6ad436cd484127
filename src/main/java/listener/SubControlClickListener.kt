package listener

import android.view.View
import dev.valnevia.haqueler.view.subcontrol.SubControlFragment

/** Click listener of the subscription control screen: [index] 2 = deactivate. */
class SubControlClickListener(private val fragment: SubControlFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            2 -> SubControlFragment.onDeactivateClicked(fragment, view)
        }
    }
}
