/*
 * Tells the list differ which bank entries are the same item and whether an item's contents
 * changed.
 */
package app.banks

import androidx.recyclerview.widget.DiffUtil
import sbp.payments.sdk.entity.BankDictionary

internal class BankDictionaryDiffCallback : DiffUtil.ItemCallback<BankDictionary>() {
  override fun areContentsTheSame(oldItem: BankDictionary, newItem: BankDictionary): Boolean {
    return oldItem == newItem
  }

  override fun areItemsTheSame(oldItem: BankDictionary, newItem: BankDictionary): Boolean {
    // Identity rests on dboLink alone, while full equality decides whether the row needs
    // rebinding.
    return oldItem.dboLink == newItem.dboLink
  }
}
