/*
 * Base row holder whose bind does nothing unless a subclass overrides it.
 */
package app.banks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal open class BaseBankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  open fun bind(position: Int) {}
}
