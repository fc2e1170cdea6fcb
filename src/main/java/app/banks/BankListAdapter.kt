/*
 * Shows a list of banks, each row with its name and a Glide-loaded logo, and passes the tapped
 * bank to onBankClick. Submitted lists are diffed off the main thread through the
 * BankDictionaryDiffCallback config. Each row is inflated from item_bank as a BankViewHolder.
 * Binding and click handling both read the current list through getBankAt, so they share one
 * position-to-item mapping.
 */
package app.banks

import android.graphics.Color
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.links.LetterAvatarDrawable
import sbp.payments.sdk.R
import sbp.payments.sdk.entity.BankDictionary

internal class BankListAdapter constructor(
  val onBankClick: (BankDictionary) -> Unit
) : ListAdapter<BankDictionary, RecyclerView.ViewHolder>(
  AsyncDifferConfig.Builder(BankDictionaryDiffCallback()).build()
) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever returns a BankViewHolder.
    val baseHolder: BaseBankViewHolder = holder as BaseBankViewHolder
    baseHolder.bind(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val rootView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_bank, parent, false)
    return BankViewHolder(rootView)
  }

  private fun getBankAt(position: Int): BankDictionary? {
    return getItem(position)
  }

  inner class BankViewHolder internal constructor(itemView: View) : BaseBankViewHolder(itemView) {
    private val logoView: ImageView = itemView.findViewById(R.id.logo)
    private val nameView: TextView = itemView.findViewById(R.id.bankName)
    /**
     * Corner radius in pixels for the rounded logo, read once per holder.
     */
    private val logoRadius: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.sbp_logo_radius)

    init {
      itemView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View?) {
      // adapterPosition can be NO_POSITION while a diff is pending; the tap is then dropped.
      val position = adapterPosition
      if (position == RecyclerView.NO_POSITION) return
      getBankAt(position)?.let {
        onBankClick(it)
      }
    }

    override fun bind(position: Int) {
      getBankAt(position)?.run {
        nameView.text = bankName

        val avatar = LetterAvatarDrawable(
          LetterAvatarDrawable.Config()
            .apply {
              shape = RectShape()
              color = Color.RED
              // The avatar shows the first character of the bank name; first() throws if bankName
              // is empty.
              text = bankName.first().toString()
            }
        )

        // The red letter avatar shows while the logo loads and when loading fails; the image is
        // fitted first, then its corners are rounded.
        Glide.with(logoView)
          .load(logoURL)
          .placeholder(avatar)
          .error(avatar)
          .transform(FitCenter(), RoundedCorners(logoRadius))
          .into(logoView)
      }
    }
  }
}
