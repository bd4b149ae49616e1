/*
 * Shows the wallet balances and links to transaction history, add-money and withdrawal or KYC
 * screens. Each onResume asks WalletViewModel for wallet details, and the observer registered in
 * onCreate receives the Result. On an error or an unsuccessful reply the observer shows a
 * Snackbar. On success it stores the response and calls updateData, which fills the balances and
 * rewires the withdraw button by KYC status. Because the fetch repeats on every resume, balances
 * refresh after returning from the screens this activity opens.
 */
package com.calvitor.rummy.wallet

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityWallet2Binding
import com.calvitor.rummy.home.AddMoneyActivity
import com.calvitor.rummy.home.KycVerifyActivity
import com.calvitor.rummy.model.WalletResponse
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WalletActivity : Hilt_WalletActivity() {

    lateinit var binding: ActivityWallet2Binding
    /**
     * Obtained through the viewModels delegate, so the same instance survives configuration
     * changes of this activity.
     */
    val viewModel: WalletViewModel by viewModels()
    /**
     * Assigned only on a successful reply. updateData reads it and is only called after that
     * assignment.
     */
    lateinit var walletResponse: WalletResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_wallet2)

        // Before the wallet loads, withdraw only requests the wallet details again;
        // updateData replaces this listener.
        binding.transHistLin.setOnClickListener { startActivity(Intent(this@WalletActivity, TransactionHistActivity::class.java)) }
        binding.imgBack.setOnClickListener { finish() }
        binding.addCashBtn.setOnClickListener {
            startActivity(
                Intent(this@WalletActivity, AddMoneyActivity::class.java)
            )
        }
        binding.withdrawBtn.setOnClickListener {
            viewModel.getWalletDetails(this@WalletActivity)
        }

        // Registered here so it is in place before onResume issues the first fetch.
        observers()


    }

    private fun observers(){
        viewModel.walletLiveData.observe(this){
            when(it){
                is Result.Error -> {
                    Snackbar.make(binding.root,it.exception.message?:getString(R.string.something), Snackbar.LENGTH_LONG).show()
                }
                // Loading changes nothing on screen.
                Result.Loading -> {
                }
                is Result.Success -> {
                    // The request can succeed at the network level and still report failure in its
                    // success flag, which is shown as a short Snackbar.
                    if(it.data.success){
                        walletResponse = it.data
                        updateData()
                    }
                    else{
                        Snackbar.make(binding.root,it.data.message?:getString(R.string.something), Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun updateData() {
        // Unverified users are sent to KYC instead of the withdrawal screen
        val intent: Intent = if (walletResponse.data!!.kycVerified) {
            binding.withdrawBtn.text = "Withdraw"
            Intent(this@WalletActivity, WithdrawalActivity::class.java)
        } else {
            binding.withdrawBtn.text = "Verify Kyc"
            Intent(this@WalletActivity, KycVerifyActivity::class.java)
        }
        // The intent chosen above is captured, and each later refresh replaces this listener with
        // one matching the latest KYC state.
        binding.withdrawBtn.setOnClickListener { startActivity(intent) }


        binding.depositTv.text = "\u20B9"+walletResponse.data?.deposit
        binding.winningTv.text = "\u20B9"+walletResponse.data?.winning
        binding.bonusTv.text = "\u20B9"+walletResponse.data?.bonus
        binding.totalTv.text = "\u20B9"+walletResponse.data?.total
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate as well, so it also performs the initial load.
        viewModel.getWalletDetails(this)
    }
}
