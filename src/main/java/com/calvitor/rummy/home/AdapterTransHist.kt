/*
 * Shows a list of wallet transactions in a RecyclerView, one row per TransactionData item, and
 * opens a detail screen when a row is tapped. onCreateViewHolder inflates a data-bound row layout,
 * and onBindViewHolder fills in the row's date, icon, title, signed rupee amount and description
 * from the item's type, sub_type and status codes. The amount comes from getAmount, which totals
 * five balance fields, and the date comes from getDate, which reformats the stored timestamp. The
 * adapter keeps the caller's list by reference, so changes to it appear only after the caller
 * notifies the adapter.
 */
package com.calvitor.rummy.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.AdapterTransHistBinding
import com.calvitor.rummy.model.TransactionData
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.wallet.TransactionDetailsActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * context supplies the string resources for titles and is the context that starts
 * TransactionDetailsActivity when a row is tapped.
 */
class AdapterTransHist(val context: Context, val transactionList: ArrayList<TransactionData>) : RecyclerView.Adapter<AdapterTransHist.ViewHolder>() {

    interface OnCLick {
        fun onClick()
    }
    /**
     * Holds the generated binding, so the bind code reaches each view through its typed fields
     * rather than by lookups.
     */
    class ViewHolder(val binding:AdapterTransHistBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params are resolved against it.
        val binding = DataBindingUtil.inflate<AdapterTransHistBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_trans_hist, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return transactionList.size
    }

    /**
     * Views are recycled, so the icon is cleared first for branches that set none (types 5, 7, 8,
     * 9, 11), and a branch that sets no description (a status outside 1 to 3) keeps whatever the
     * previous row left in that view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val t: TransactionData = transactionList[position]
        // A null created_date becomes an empty string, which getDate treats as having no date; the
        // date view then keeps the recycled row's text.
        getDate(t.created_date?:"", holder.binding.trDate)
        holder.binding.imgTransaction.setImageDrawable(null)
        // A type with no branch here, such as 10, sets nothing after this point, so its title,
        // amount and description stay as the recycled row left them. Credit types 1, 2, 4, 5 and 6
        // get a "+" amount, and debit types 3, 7, 8, 9 and 11 get a "-" amount.
        when (t.type) {
            1 -> {
                //Deposit
                holder.binding.imgTransaction.setImageResource(R.drawable.tr_deposit)
                // A deposit with sub_type 15 is titled as cashback, but it keeps the deposit icon
                // and the status-based description.
                if(t.sub_type==15){
                    holder.binding.trTitle.text ="CashBack"
                }else {
                    holder.binding.trTitle.text =context.resources.getString(R.string.amount_deposited)
                }
                holder.binding.trAmount.text = "+\u20b9" + getAmount(t)
                // Only types 1, 3, 8 and 9 read status. Types 2, 4, 6, 7 and 11 always show
                // "Success" whatever their status is.
                when (t.status) {
                    1 ->  //Pending
                        holder.binding.trDescription.text = "Pending" + " | " + "New Bal: \u20b9" + t.after_balance
                    2 ->  //Complete
                        holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
                    3 ->  //Failed
                        holder.binding.trDescription.text = "Failed" + " | " + "New Bal: \u20b9" + t.after_balance
                }
            }
            2 -> {
                //Winning
                holder.binding.imgTransaction.setImageResource(R.drawable.trans_winning)
                holder.binding.trTitle.text = context.resources.getString(R.string.winnings)
                holder.binding.trAmount.text = "+\u20b9" + getAmount(t)
                holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
            }
            3 -> {
                //Withdraw
                holder.binding.imgTransaction.setImageResource(R.drawable.trans_withdrawal)
                holder.binding.trTitle.text = context.resources.getString(R.string.withdraw)
                holder.binding.trAmount.text = "-\u20b9" + getAmount(t)
                when (t.status) {
                    1 ->  //Pending
                        holder.binding.trDescription.text = "Pending" + " | " + "New Bal: \u20b9" + t.after_balance
                    2 ->  //Complete
                        holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
                    3 ->  //Failed
                        holder.binding.trDescription.text = "Failed" + " | " + "New Bal: \u20b9" + t.after_balance
                }
            }
            4 -> {
                //Refund
                holder.binding.imgTransaction.setImageResource(R.drawable.tr_deposit)
                holder.binding.trTitle.text = context.resources.getString(R.string.refund)
                holder.binding.trAmount.text = "+\u20b9" + getAmount(t)
                holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" +t.after_balance
            }
            6 -> {
                //Cashback / offer wall

                holder.binding.imgTransaction.setImageResource(R.drawable.tr_deposit)
                // sub_type 14 is titled OfferWall, and any other value falls to else and gets
                // "Cashback".
                when (t.sub_type) {
                    14 -> holder.binding.trTitle.text = "OfferWall"
                    else -> holder.binding.trTitle.text = "Cashback"
                }

                holder.binding.trAmount.text = "+\u20b9" + getAmount(t)
                holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
            }
            7 -> {
                //Entry fee
                holder.binding.trTitle.text = "Entry Fee"
                holder.binding.trAmount.text = "-\u20b9" + getAmount(t)
                holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
            }
            8 -> {
                //TDS
                holder.binding.trTitle.text = context.resources.getString(R.string.tds)
                holder.binding.trAmount.text = "-\u20b9" + getAmount(t)
                when (t.status) {
                    1 ->  //Pending
                        holder.binding.trDescription.text = "Pending" + " | " + "New Bal: \u20b9" + t.after_balance
                    2 ->  //Complete
                        holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
                    3 ->  //Failed
                        holder.binding.trDescription.text = "Failed" + " | " + "New Bal: \u20b9" + t.after_balance
                }
            }
            5 -> {
                //Bonus
                holder.binding.trAmount.text = "+\u20b9" + getAmount(t)
                // A sub_type of 3 sets the sign-up text; every other sub_type gets the plain bonus
                // text.
                when (t.sub_type) {
                    3 -> {
                        holder.binding.trTitle.text = context.resources.getString(R.string.sign_up_bonus)
                        holder.binding.trDescription.text = "Welcome to RUMMY"
                    }
                }
                // This when runs after the one above. Its empty branch for 3 stops else from
                // overwriting the sign-up title and text, while 13 and every other value end with
                // the same "Bonus" title and balance text.
                when (t.sub_type) {
                    3 -> {}
                    13 -> {
                        holder.binding.trTitle.text = "Bonus"
                        holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
                    }
                    else -> {
                        holder.binding.trTitle.text = "Bonus"
                        holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
                    }
                }
            }
            9 -> {
                //GST
                holder.binding.trTitle.text = "GST Deduction"
                holder.binding.trAmount.text = "-\u20b9" + getAmount(t)
                when (t.status) {
                    1 ->  //Pending
                        holder.binding.trDescription.text = "Pending" + " | " + "New Bal: \u20b9" + t.after_balance
                    2 ->  //Complete
                        holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
                    3 ->  //Failed
                        holder.binding.trDescription.text = "Failed" + " | " + "New Bal: \u20b9" + t.after_balance
                }
            }

            11 -> {
                //Power-Up
                holder.binding.trTitle.text = "Power Up used"
                holder.binding.trAmount.text = "-\u20b9" + getAmount(t)
                holder.binding.trDescription.text = "Success" + " | " + "New Bal: \u20b9" + t.after_balance
            }
        }
        // The listener is replaced on every bind and captures this row's t, so a recycled view
        // opens the item it now shows rather than an earlier one.
        holder.binding.root.setOnClickListener {
            val intent = Intent(context, TransactionDetailsActivity::class.java)
            // The whole item is passed under Constants.DATA, so TransactionData has to fit one of
            // Intent's putExtra overloads, such as Parcelable or Serializable.
            intent.putExtra(Constants.DATA, t)
            context.startActivity(intent)
        }
    }

    /**
     * The five balance parts are added and the sum's string form is returned. For example, winning
     * 20 and deposit 80 with the other three at 0 give the string form of 100 in the fields'
     * numeric type. Each !! throws NullPointerException on a null field, which aborts the whole
     * bind.
     */
    private fun getAmount(data: TransactionData): String {
        return (data.winning!! + data.bonus!! + data.cashback!! + data.deposit!! + data.influencer!!).toString()
    }

    private fun getDate(date: String, tv: TextView) {
        try {
            // Returning before parsing leaves the TextView unchanged rather than cleared, so a
            // recycled row keeps its earlier date.
            if (date == "") return
            // The input pattern comes from the shared format in Common, and a string it cannot
            // read throws ParseException.
            val date1 = Common.get().dateFormat.parse(date)
            // Output is built with a fixed English locale, giving e.g. "05 Mar, 2024 -03:07 PM"; hh
            // is a 12-hour clock followed by an AM/PM marker.
            val dateFormat = SimpleDateFormat("dd MMM, yyyy -hh:mm a", Locale.ENGLISH)
            tv.text = dateFormat.format(date1)
        } catch (e: ParseException) {
            // The exception is rethrown unchecked, so one malformed date crashes the bind instead
            // of leaving just that row's date blank.
            throw RuntimeException(e)
        }
    }
}
