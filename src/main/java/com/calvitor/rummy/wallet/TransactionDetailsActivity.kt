/*
 * Shows the details of one wallet transaction that arrives as an Intent extra. onCreate reads the
 * TransactionData into data and then calls setData. setData picks the header wording, icon, title,
 * type label and signed total from type and sub_type, then fills the per-wallet breakdown and the
 * date. getAmount and getDate are helpers called only from setData, and the screen is filled once
 * without refreshing.
 */
package com.calvitor.rummy.wallet

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityTransactionDetailsBinding
import com.calvitor.rummy.model.TransactionData
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.Constants
import java.text.Format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionDetailsActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailsBinding
    var data: TransactionData? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_transaction_details)

        // The safe cast leaves data null when the extra is missing or is not a TransactionData.
        // setData then shows the debit headers and no title or amount, and each breakdown row
        // reads "₹null".
        data = intent.getParcelableExtra<Parcelable>(Constants.DATA) as? TransactionData


        binding.imgBack.setOnClickListener { finish() }

        // Must run after binding and data are assigned, because setData reads both.
        setData()

    }

    private fun setData() {

        // Credit types get plain headers, everything else is shown as a debit
        if (data?.type == 1 || data?.type == 2 || data?.type ==  4 || data?.type ==  5 || data?.type ==  6){
            binding.txtBonusH.text = resources.getString(R.string.bonus)
            binding.txtCashbackH.text = resources.getString(R.string.cashback)
            binding.txtDepH.text = resources.getString(R.string.deposit)
            binding.txtWinH.text = resources.getString(R.string.winnings)

        }else{
            binding.txtBonusH.text = resources.getString(R.string.debited_from_bonus)
            binding.txtCashbackH.text = resources.getString(R.string.debited_from_cashback)
            binding.txtDepH.text = resources.getString(R.string.debited_from_deposit)
            binding.txtWinH.text = "Debited from Winning"

        }
        // Types 1, 2, 4, 5 and 6 get a "+" sign and types 3, 7, 8, 9 and 11 get a "-" sign. Any
        // other type, including a null type, leaves the title, amount and type label as the layout
        // defines them.
        when (data?.type) {
            1 -> {

                // Only types 1, 4 and 6 set the deposit icon, so every other type keeps the
                // layout's image.
                binding.trImg.setImageResource(R.drawable.tr_deposit)
                // sub_type 15 relabels the type as CashBack, but the title below stays "Deposit".
                if (data?.sub_type == 15) {
                    binding.trGameType.text = "CashBack"
                }
                else{
                    binding.trGameType.text = "Deposit"
                }
                binding.txtAmount.text = "+\u20B9" + getAmount(data)
                binding.txtTitle.text = "Deposit"
            }

            2 -> {
                binding.txtAmount.text = "+\u20B9" + getAmount(data)
                binding.trGameType.text = "Winning"
                binding.txtTitle.text = "Winning"

            }

            3 -> {
                binding.txtAmount.text = "-\u20B9" + getAmount(data)
                binding.trGameType.text = "Withdraw"

                binding.txtTitle.text = "Withdraw"

            }

            4 -> {
                binding.trImg.setImageResource(R.drawable.tr_deposit)
                binding.txtAmount.text = "+\u20B9" + getAmount(data)
                binding.trGameType.text = "Refund"
                binding.txtTitle.text = "Refund"

            }

            5 -> {
                binding.txtAmount.text = "+\u20B9" + getAmount(data)
                binding.trGameType.text = "Bonus"

                if (data?.sub_type == 3) {
                    binding.txtTitle.text = "Bonus"
                }

                if (data?.sub_type == 13) {
                    binding.txtTitle.text = "Bonus"
                } else {
                    binding.txtTitle.text = "Bonus"
                }


            }

            6 -> {
                binding.trImg.setImageResource(R.drawable.tr_deposit)
                // sub_type 14 marks an offer-wall credit, and every other sub_type is treated as
                // cashback.
                if (data?.sub_type == 14) {
                    binding.trGameType.text = "OfferWall"
                    binding.txtTitle.text = "OfferWall"
                }
                else{
                    binding.trGameType.text = "Cashback"
                    binding.txtTitle.text = "Cashback"
                }
                binding.txtAmount.text = "+\u20B9" + getAmount(data)

            }

            // Types 7 and 8 set no trGameType text, so that label keeps whatever the layout holds.
            7 -> {
                binding.txtAmount.text = "-\u20B9" + getAmount(data)
                binding.txtTitle.text = "Entry Fee"

            }

            8 -> {
                binding.txtAmount.text = "-\u20B9" + getAmount(data)
                binding.txtTitle.text = "TDS"

            }

            9 -> {
                binding.txtAmount.text = "-\u20B9" + getAmount(data)
                binding.trGameType.text = "GST Deduction"

                binding.txtTitle.text = "GST Deduction"


            }

            11 -> {
                binding.txtAmount.text =
                    "-\u20B9" + getAmount(data)
                binding.trGameType.text = "Power Up"
                binding.txtTitle.text = "Power Up"

            }
        }

        // Each row shows its raw field. A null field prints as "null" through string
        // concatenation, and influencer counts toward the total but has no row of its own.
        binding.trId.text = data?.id
        binding.trBonus.text = "\u20B9" + data?.bonus
        binding.trDebited.text = "\u20B9" + data?.cashback
        binding.trDeposit.text = "\u20B9" + data?.deposit
        binding.trWinning.text = "\u20B9" + data?.winning

        // Runs last and may leave trDate untouched when no date is present.
        getDate(data?.created_date, binding.trDate)
    }

    /**
     * Adds all five wallet parts with non-null assertions, so a null in any part throws. For
     * example, winning 10, bonus 5, deposit 20 and zero cashback and influencer give a sum of 35,
     * printed with that type's toString.
     */
    private fun getAmount(data: TransactionData?): String {
        return (data?.winning!! + data.bonus!! + data.cashback!! + data.deposit!! + data.influencer!!).toString()
    }

    /**
     * A null or empty date leaves the TextView unchanged. Otherwise the string is parsed with the
     * shared format from Common and re-printed in the fixed English pattern.
     */
    private fun getDate(date: String?, tv: TextView) {
        try {
            val string3 = ""
            if (date != null && date != string3) {
                val format = Common.get().dateFormat
                val date1 = format.parse(date)
                // Output looks like "05 Mar, 2024 -02:30 PM": a 12-hour clock with an AM/PM marker,
                // English month names regardless of device locale.
                val dt1: Format = SimpleDateFormat("dd MMM, yyyy -hh:mm a", Locale.ENGLISH)
                val finalString: String = dt1.format(date1)
                tv.text = finalString
            }
        } catch (e: ParseException) {
            // A ParseException is rewrapped as an unchecked exception, so a malformed date string
            // ends the activity instead of being skipped.
            throw RuntimeException(e)
        }
    }
}
