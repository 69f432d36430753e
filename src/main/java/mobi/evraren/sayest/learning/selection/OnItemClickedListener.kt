/*
 * Callback that reports a clicked item by its string id.
 */
package mobi.evraren.sayest.learning.selection

interface OnItemClickedListener {
    fun onItemClicked(id: String)
}
