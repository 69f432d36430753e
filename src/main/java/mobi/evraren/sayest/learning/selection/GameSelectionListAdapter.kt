/*
 * Fills a RecyclerView with game rows, each showing an item's subtitle and a ten-step progress
 * ring read from a separate map keyed by gameId. The list and the progress map arrive
 * independently through setItems and setProgressItems. Each setter replaces its whole collection
 * and redraws every row, so either can come first. Tapping a row passes that row's gameId to the
 * listener.
 */
package mobi.evraren.sayest.learning.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator

import mobi.evraren.sayest.R
import mobi.evraren.sayest.domain.entities.learning.GameSelectionListItem

class GameSelectionListAdapter(
    val listener: OnItemClickedListener
) : RecyclerView.Adapter<GameSelectionListAdapter.ViewHolder>() {

    /**
     * Empty until setItems is called, so the list shows no rows before then.
     */
    private var dataSet: List<GameSelectionListItem> = listOf()
    private var progressDataMap: HashMap<String, Float> = HashMap()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val letterText: TextView = view.findViewById(R.id.letter_text)
        val descriptionText: TextView = view.findViewById(R.id.description_text)
        val progressIndicator: CircularProgressIndicator = view.findViewById(R.id.progress_indicator)
        val progressIndicatorText: TextView = view.findViewById(R.id.progress_indicator_center_text)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.text_row_item, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = dataSet[position]
        // Progress is looked up by the row's gameId; a row with no entry shows an empty ring, also
        // when its view last showed another game.
        val letterProgress = progressDataMap[item.gameId]
        viewHolder.letterText.text = item.subTitle
        viewHolder.descriptionText.text = " "

        letterProgress?.let {
            viewHolder.progressIndicator.max = 10
            // Progress is a fraction, so 0.37 fills 3 of the 10 ring steps and labels the center
            // "37%", both truncated by toInt.
            viewHolder.progressIndicator.progress = (10 * letterProgress).toInt()
            viewHolder.progressIndicatorText.text = "${(100 * letterProgress).toInt()}%"
        } ?: run {
            viewHolder.progressIndicator.progress = 0
            viewHolder.progressIndicatorText.text = ""
        }

        // The listener is set again on each bind, so a recycled view reports the game it now
        // shows, not one it showed before.
        viewHolder.itemView.setOnClickListener {
            listener.onItemClicked(item.gameId)
        }
    }

    override fun getItemCount() = dataSet.size

    fun setItems(list: List<GameSelectionListItem>) {
        dataSet = list
        // Rebinds every row, because no per-item change is computed.
        notifyDataSetChanged()
    }

    fun setProgressItems(map: HashMap<String, Float>) {
        progressDataMap = map
        notifyDataSetChanged()
    }

}
