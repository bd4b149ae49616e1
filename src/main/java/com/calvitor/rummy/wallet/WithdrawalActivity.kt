/*
 * Lets the user choose one of three withdrawal methods, enter an amount and review a confirmation
 * sheet showing the requested amount, a TDS deduction and the net payout. onCreate registers the
 * wallet observer, then asks the view model for wallet details; the observer stores the response
 * in walletResponse only when it reports success. The withdraw button checks the amount, the
 * loaded wallet data and the chosen method, in that order, before opening the sheet. getTdsAmount
 * combines the typed amount with the stored wallet totals, so it relies on those checks having
 * passed.
 */
package com.calvitor.rummy.wallet

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityWithdrawalBinding
import com.calvitor.rummy.databinding.BottomsheetWithdrawalBinding
import com.calvitor.rummy.databinding.DialogWithdrawSuccessBinding
import com.calvitor.rummy.model.WalletResponse
import com.calvitor.rummy.utils.CommonBottomsheet
import com.calvitor.rummy.utils.CommonDialog
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithdrawalActivity : Hilt_WithdrawalActivity() {

    /**
     * Obtained through viewModels(), so the same view model instance is kept across configuration
     * changes of this activity.
     */
    private val viewModel: WalletViewModel by viewModels()

    lateinit var binding: ActivityWithdrawalBinding
    /**
     * Remains null until a successful wallet response arrives; an unsuccessful or failed load
     * leaves the earlier value in place.
     */
    var walletResponse: WalletResponse? = null

    /**
     * -1 means no method chosen yet; the click listeners set 1, 2 or 3, and the withdraw button
     * refuses to continue while it is still -1.
     */
    var selectedType = -1
    /**
     * Reassigned with a freshly inflated sheet layout each time openConfirmationSheet runs.
     */
    lateinit var confirmationBinding: BottomsheetWithdrawalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal)
        observers()
        viewModel.getWalletDetails(this)

        // Each of the three row listeners sets selectedType and restyles all three rows, so only
        // the tapped row keeps the selected background and tick.
        binding.bankWithdrawalRl.setOnClickListener {
            selectedType = 1
            binding.bankWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_selected_bg)
            binding.bankRadioImg.setImageResource(R.drawable.right_tick)
            binding.instantWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_non_selected_bg)
            binding.instantRadioImg.setImageResource(R.drawable.radio_non_selected)
            binding.amazonPayWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_non_selected_bg)
            binding.amazonRadioImg.setImageResource(R.drawable.radio_non_selected)
        }

        binding.instantWithdrawalRl.setOnClickListener {
            selectedType = 2
            binding.instantWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_selected_bg)
            binding.instantRadioImg.setImageResource(R.drawable.right_tick)
            binding.bankWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_non_selected_bg)
            binding.bankRadioImg.setImageResource(R.drawable.radio_non_selected)
            binding.amazonPayWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_non_selected_bg)
            binding.amazonRadioImg.setImageResource(R.drawable.radio_non_selected)
        }

        binding.amazonPayWithdrawalRl.setOnClickListener {
            selectedType = 3
            binding.amazonPayWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_selected_bg)
            binding.amazonRadioImg.setImageResource(R.drawable.right_tick)
            binding.instantWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_non_selected_bg)
            binding.instantRadioImg.setImageResource(R.drawable.radio_non_selected)
            binding.bankWithdrawalRl.background =
                resources.getDrawable(R.drawable.withdraw_non_selected_bg)
            binding.bankRadioImg.setImageResource(R.drawable.radio_non_selected)
        }

        binding.withdrawalBtn.setOnClickListener {
            // An empty or non-numeric field is rejected here, before the confirmation sheet
            // parses the amount to compute TDS.
            if (binding.amtEnteredEt.text.toString().toDoubleOrNull() == null) {
                Snackbar.make(binding.root, "Please enter amount", Snackbar.LENGTH_SHORT).show()
            } else if (walletResponse?.data == null) {
                Snackbar.make(binding.root, getString(R.string.something), Snackbar.LENGTH_SHORT).show()
            } else if (selectedType == -1) {
                Snackbar.make(binding.root, "Please select Withdrawal type", Snackbar.LENGTH_SHORT).show()
            } else {
                openConfirmationSheet()
            }
        }


        binding.imgBack.setOnClickListener { finish() }
    }


    private fun observers() {

        viewModel.walletLiveData.observe(this) {
            when (it) {
                is Result.Success -> {
                    // When success is false the server message is shown and walletResponse is not
                    // updated.
                    if (it.data.success) {
                        walletResponse = it.data
                    } else {

                        Snackbar.make(
                            binding.root,
                            it.data.message ?: getString(R.string.something),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                is Result.Error -> {
                    // Failures use the long snackbar duration and fall back to the generic string
                    // when the exception carries no message.
                    Snackbar.make(
                        binding.root,
                        it.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                is Result.Loading -> {

                }
            }
        }
    }


    private fun showSuccessDialog() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_withdraw_success, null, false
        ) as DialogWithdrawSuccessBinding

        CommonDialog(this, binding.root)


    }


    private fun openConfirmationSheet() {

        confirmationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.bottomsheet_withdrawal, null
            , false
        ) as BottomsheetWithdrawalBinding

        val bottomsheet = CommonBottomsheet(
            confirmationBinding.root,
            this, R.style.AppBottomSheetDialogTheme
        )

        confirmationBinding.run {
            // Shows the field text exactly as typed, with the rupee sign prepended, rather than
            // the parsed number.
            requestedAmt.text = "₹" + binding.amtEnteredEt.text.toString()
            tdsAmt.text = getTdsAmount().toString()
            // Net payout is the parsed amount minus TDS; for example, amount 1000, totalWithdrawal
            // 500, totalDeposit 800 and taxPaidAmount 100 give an excess of 600, a TDS of 180.0
            // and a net of 820.0.
            finalWithdrawalAmt.text = (binding.amtEnteredEt.text.toString()
                .toDouble() - getTdsAmount()).toString()

            cancelTv.setOnClickListener {
                bottomsheet.dismiss()
            }
        }
    }

    // 30% of the amount by which withdrawals exceed deposits and the already taxed amount
    private fun getTdsAmount(): Double {

        // The excess is computed as the typed amount plus past withdrawals, minus deposits and tax
        // already paid; the same expression is evaluated again below for the multiplication.
        return if ((binding.amtEnteredEt.text.toString()
                .toDouble() + walletResponse?.data?.totalWithdrawal!!)
            - walletResponse?.data?.totalDeposit!! - walletResponse?.data?.taxPaidAmount!! > 0
        ) {
            ((binding.amtEnteredEt.text.toString()
                .toDouble() + walletResponse?.data?.totalWithdrawal!!) - walletResponse?.data?.totalDeposit!! - walletResponse?.data?.taxPaidAmount!!) * 0.30
        } else {
            // A zero or negative excess means no TDS; for example, amount 200, totalWithdrawal 0,
            // totalDeposit 500 and taxPaidAmount 0 give -300, so the result is 0.0.
            return 0.0
        }
    }
}
