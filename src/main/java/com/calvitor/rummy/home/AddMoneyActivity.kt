/*
 * Lets the user top up the wallet by picking a preset or typing an amount, shows through checkGst
 * how that amount splits into a deposit and GST cashback, and asks WalletViewModel to start a
 * payment when Add Money is pressed. The payment SDK holder is created and initiated in onCreate,
 * before any order can arrive. When startPaymentData succeeds, its sdkPayload goes to the holder's
 * process call. SDK events come back through the callback adapter: a "charged" result requests
 * wallet details, the walletLiveData observer then shows the success dialog, and some failure
 * statuses show the failure dialog. addAmount, ToalAmount and orderId are shared between the
 * inputs, both observers and both dialogs.
 */
package com.calvitor.rummy.home

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityAddMoneyBinding
import com.calvitor.rummy.databinding.DialogPaymentFailedBinding
import com.calvitor.rummy.databinding.DialogPaymentSuccessBinding
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.CommonDialog
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.TooltipWindow
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import `in`.dortarix.hyperinteg.HyperServiceHolder
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.UUID
import org.json.JSONObject

@AndroidEntryPoint
class AddMoneyActivity : Hilt_AddMoneyActivity(){
    lateinit var binding: ActivityAddMoneyBinding
    val viewModel: WalletViewModel by viewModels()
    /**
     * Amount to add, kept as a decimal string. It feeds checkGst and startPayment, and the text
     * watcher sets it to "0" when the field holds nothing usable.
     */
    var addAmount: String = ""
    var gstCashBackPercnt: String = "28"
    /**
     * GST rate in percent. checkGst turns 28.0 into the divisor 1.28 that splits an amount.
     */
    var gstPercnt=28.0
    /**
     * Taken from the intent and only displayed: as the total, in the tooltip and as the balance in
     * the failure dialog. It is never parsed.
     */
    var ToalAmount: String = ""
    /**
     * Empty until startPaymentData succeeds; after that it labels the transaction in both dialogs.
     */
    var orderId: String = ""
    /**
     * Set in onCreate before any payment can start; later calls dereference it with !!.
     */
    private var hyperServicesHolder: HyperServiceHolder? = null
    private var initiatePayload: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_money)
        // Runs first, so the SDK starts initiating while the user chooses an amount. startPayments
        // relies on the holder set here.
        initiatePaymentsSDK()
        binding.imgBack.setOnClickListener { finish() }
        // Missing extras become empty strings, so no amount is prefilled and the total shows only
        // the currency symbol.
        addAmount = intent.getStringExtra(Constants.KEY_INSUFFIET_AMOUT)?:""
        ToalAmount = intent.getStringExtra(Constants.KEY_TOTAL_AMOUT)?:""
        try {
            if(!addAmount.isEmpty()&& addAmount.toDouble()!=0.0){
                binding.enterAmtEt.setText(addAmount)
                checkGst()
            }

        } catch (e: Exception) {
        }
        binding.txtTotalAmount.setText(getResources().getString(R.string.Rs) + ToalAmount)
        binding.imgInfo.setOnClickListener {
            showTooltip()
        }

        // setText fires the text watcher synchronously, which recomputes the split and marks every
        // preset unselected. The highlight for the tapped preset must therefore be set after
        // setText, or the watcher would wipe it.
        binding.rs150.setOnClickListener {
            addAmount = "150"
            binding.enterAmtEt.setText(addAmount)
            checkGst()
            binding.rs150.setBackgroundResource(R.drawable.add_money_selected)
            binding.rs500.setBackgroundResource(R.drawable.add_money_un_selected)
            binding.rs1000.setBackgroundResource(R.drawable.add_money_un_selected)

            binding.rs150.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_selected),null,null,null)
            binding.rs500.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)
            binding.rs1000.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)

        }
        // Same order as the 150 preset: write the field first, then highlight 500 and clear the
        // other presets.
        binding.rs500.setOnClickListener {
            addAmount = "500"
            binding.enterAmtEt.setText(addAmount)
            checkGst()
            binding.rs500.setBackgroundResource(R.drawable.add_money_selected)
            binding.rs150.setBackgroundResource(R.drawable.add_money_un_selected)
            binding.rs1000.setBackgroundResource(R.drawable.add_money_un_selected)

            binding.rs500.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_selected),null,null,null)
            binding.rs150.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)
            binding.rs1000.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)

        }
        // Same order again: setText, then highlight 1000 last so the watcher's reset does not undo
        // it.
        binding.rs1000.setOnClickListener {
            addAmount = "1000"
            binding.enterAmtEt.setText(addAmount)
            checkGst()
            binding.rs1000.setBackgroundResource(R.drawable.add_money_selected)
            binding.rs150.setBackgroundResource(R.drawable.add_money_un_selected)
            binding.rs500.setBackgroundResource(R.drawable.add_money_un_selected)

            binding.rs1000.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_selected),null,null,null)
            binding.rs150.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)
            binding.rs500.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)
        }
        // Toggles the breakdown panel and keeps the button label in step with the panel's
        // visibility.
        binding.showDetails.setOnClickListener {
            if (binding.rlGstDetails.visibility == View.VISIBLE) {
                binding.showDetails.setText("Show Payment Details")
                binding.rlGstDetails.visibility = View.GONE
            } else {
                binding.showDetails.setText("Hide Payment Details")
                binding.rlGstDetails.visibility = View.VISIBLE
            }
        }
        binding.enterAmtEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Every non-empty edit recomputes the split and clears the preset highlight. Clearing
            // the field, typing zero or text that is not a number resets addAmount to "0", so the
            // Add Money button's empty-or-zero check rejects it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charString = s.toString()
                if ((charString.toDoubleOrNull() ?: 0.0) > 0) {
                    addAmount = charString
                    checkGst()
                    binding.rs150.setBackgroundResource(R.drawable.add_money_un_selected)
                    binding.rs500.setBackgroundResource(R.drawable.add_money_un_selected)
                    binding.rs1000.setBackgroundResource(R.drawable.add_money_un_selected)

                    binding.rs150.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)
                    binding.rs500.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)
                    binding.rs1000.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ring_unselected),null,null,null)
                } else {
                    addAmount = "0"
                    checkGst()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // An empty or zero amount is rejected with a toast. Otherwise the same amount string is
        // passed as both amount arguments to startPayment.
        binding.btnAddMoney.setOnClickListener {
            if (addAmount.isEmpty() || addAmount.toDouble() == 0.0) {
                Toast.makeText(this, "Please Select amount to continue", Toast.LENGTH_LONG).show()
            } else {
                viewModel.startPayment(this,addAmount,"0",addAmount,"")
            }
        }
        Observers()
    }

    /**
     * Watches two streams. walletLiveData ends the flow with the success dialog, and
     * startPaymentData hands the created order to the payment SDK. Loading results are ignored on
     * both.
     */
    fun Observers(){
        viewModel.walletLiveData.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.success) {
                        // Waits one second on this thread's looper, then hides the progress dialog
                        // and shows the success dialog with the returned total. data is asserted
                        // non-null on success.
                        Handler().postDelayed({
                            Common.get().hideProgressDialog()
                            showPaymentSuccesDialog(result.data.data!!.total)
                        }, 1000)
                    } else {
                        Snackbar.make(
                            binding.root,
                            result.data.message ?: getString(R.string.something),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                is Result.Error -> {
                    // On a wallet error, the progress dialog is hidden before the message is
                    // shown.
                    Common.get().hideProgressDialog()
                    Snackbar.make(
                        binding.root,
                        result.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                is Result.Loading -> {

                }
            }

        }
        viewModel.startPaymentData.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.success==true) {
                        // orderId is stored before processing so either dialog can show it for
                        // this attempt.
                        orderId = result.data.data!!.orderId.toString()
                        // sdkPayload is serialized with Gson and reparsed into an org.json
                        // JSONObject, the type the holder's process call takes.
                        val sdk_payload = Gson().toJson(result.data.data!!.sdkPayload)
                        startPayments(org.json.JSONObject(sdk_payload))
                    } else {
                        Snackbar.make(
                            binding.root,
                            result.data.message ?: getString(R.string.something),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                is Result.Error -> {
                    Snackbar.make(
                        binding.root,
                        result.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                is Result.Loading -> {

                }
            }

        }
    }

    /**
     * The callback is set before initiate so that events raised during initiation reach the
     * adapter. initiate is skipped when the holder reports it is already initialised.
     */
    private fun initiatePaymentsSDK() {
        hyperServicesHolder = HyperServiceHolder(this);
        hyperServicesHolder!!.setCallback(createHyperPaymentsCallbackAdapter());
        if (!hyperServicesHolder!!.isInitialised()) {
            initiatePayload = createInitiatePayload()
            hyperServicesHolder!!.initiate(initiatePayload);
        }
    }

    /**
     * Builds the initiate request: an outer object holding a fresh random requestId and the
     * service name, wrapping an inner payload with the action, ids and environment. If put throws,
     * the exception is printed and whatever was built so far is returned.
     */
    private fun createInitiatePayload(): JSONObject {
        val initiatePayload = JSONObject()
        val innerPayload = JSONObject()
        try {
            innerPayload.put("action", "initiate")
            innerPayload.put("merchantId", "YOUR_MERCHANT_ID")
            innerPayload.put("clientId","YOUR_CLIENT_ID")
            innerPayload.put("environment", "sandbox")
            initiatePayload.put("requestId", "" + UUID.randomUUID())
            initiatePayload.put("service", "in.dortarix.hyperpay")
            initiatePayload.put("payload", innerPayload)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return initiatePayload
    }

    /**
     * Hands the order's SDK payload to the holder. It must follow initiatePaymentsSDK, which sets
     * the holder.
     */
    private fun startPayments(sdk_payload: JSONObject) {
        hyperServicesHolder!!.process(sdk_payload)
    }

    private fun createHyperPaymentsCallbackAdapter(): HyperPaymentsCallbackAdapter {
        return object : HyperPaymentsCallbackAdapter() {
            /**
             * Every event is printed, but only "process_result" events are acted on.
             */
            override fun onEvent(jsonObject: JSONObject, responseHandler: DortarixResponseHandler) {
                println("jsonObject>>> $jsonObject")
                try {
                    // getString throws when "event" is missing, which sends control to the catch
                    // and the failure dialog. A missing "payload" leaves pload null, and its
                    // optString call ends up in the same catch.
                    val event = jsonObject.getString("event")
                    when (event) {
                        "process_result" -> {
                            val error = jsonObject.optBoolean("error")
                            val pload = jsonObject.optJSONObject("payload")
                            val status = pload.optString("status")
                            // With error false, only "charged" does anything: it requests wallet
                            // details, and the success dialog comes from the walletLiveData
                            // observer, not from here. "cod_initiated" and unlisted statuses are
                            // ignored.
                            if (!error) {
                                when (status) {
                                    "charged" -> {
                                        viewModel.getWalletDetails(this@AddMoneyActivity)
                                    }
                                    "cod_initiated" -> {

                                    }

                                }

                            } else {
                                // With error set, only "user_aborted" and "api_failure" show the
                                // failure dialog. "backpressed", the authorization statuses and
                                // any unlisted status are ignored.
                                when (status) {
                                    "backpressed" -> {

                                    }
                                    "user_aborted" -> {
                                        showPaymentFailDialog()
                                    }
                                    "pending_vbv" -> {

                                    }
                                    "authorizing" -> {

                                    }
                                    "authorization_failed" -> {

                                    }
                                    "authentication_failed" -> {

                                    }
                                    "api_failure" -> {
                                        showPaymentFailDialog()
                                    }
                                }
                            }
                        }
                    }
                }catch (e:Exception){
                    // Any exception while reading the event shows the failure dialog.
                    showPaymentFailDialog()
                }
            }
        }
    }

    /**
     * The dialog is not cancelable, so OK is the only way out; it closes the dialog and finishes
     * the activity. total comes from the wallet response.
     */
    fun showPaymentSuccesDialog(total:String){
        val binding: DialogPaymentSuccessBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.dialog_payment_success, null, false
        )
        // Formats the current time in the default locale, using a 12-hour clock with an AM/PM
        // marker.
        val date = SimpleDateFormat("dd MMM yyyy hh:mm a").format(java.util.Date())
        binding.date.setText(""+date)
        binding.txtAddedAmount.setText("${addAmount}Rs added to your wallet successfully")
        binding.totalBalTv.setText("\u20b9"+total)
        binding.transactionIdTv.setText("$orderId")
        val dialog = CommonDialog(this, binding.root)
        binding.okTv.setOnClickListener {
            dialog.cancel()
            finish()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shows the date, the balance passed in through the intent and the order id. Try again starts
     * a new payment with the current addAmount.
     */
    fun showPaymentFailDialog(){
        val binding: DialogPaymentFailedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.dialog_payment_failed, null, false
        )
        val date = SimpleDateFormat("dd MMM yyyy 'at' hh:mm a").format(java.util.Date())
        binding.date.setText(""+date)
        binding.rummyBalTv.setText("\u20b9"+ToalAmount)
        binding.transactionIdTv.setText("Transaction Id:"+orderId)
        binding.tryAgainTv.setOnClickListener {
            viewModel.startPayment(this,addAmount,"0",addAmount,"")
        }
        val dialog = CommonDialog(this, binding.root)
        dialog.show()
    }
    /**
     * Treats addAmount as GST-inclusive and splits it into a deposit and the GST inside it. At 28
     * percent the divisor is 1.28. For 150, the deposit is 150 / 1.28 = 117.1875, rounded
     * half-even to 117.19, and the cashback is 150 - 117.19 = 32.81. For 500, 390.625 rounds
     * half-even to 390.62, leaving 109.38. addAmount must be a numeric string; "0" yields zeros
     * throughout.
     */
    fun checkGst() {
        val gst = BigDecimal.valueOf(gstPercnt)
        val gstPercentage: BigDecimal = BigDecimal("100").add(gst).divide(BigDecimal("100"))
        // Rounding mode 3 is BigDecimal's legacy ROUND_FLOOR constant. 1.28 already has two
        // decimals, so it is unchanged.
        val baseAmount = gstPercentage.setScale(2, 3).toDouble()
        // The float round trip turns the two-decimal quotient into text such as "117.19", which is
        // reparsed as a BigDecimal below.
        val dep = BigDecimal(addAmount).divide(BigDecimal.valueOf(baseAmount), 2, RoundingMode.HALF_EVEN).toFloat().toString()
        // Rounding mode 6 is the legacy ROUND_HALF_EVEN constant.
        val cashBack = BigDecimal(addAmount).subtract(BigDecimal(dep)).setScale(2, 6).toDouble()
        val cashbackSc =
            BigDecimal(cashBack).multiply(BigDecimal(gstCashBackPercnt).divide(BigDecimal("100")))
                .setScale(2, 6).toDouble()
        binding.gstCashBack.setText("On Payment You Get GST Cashback \u20b9$cashBack")
        // Adding the parts back gives the entered amount, for example 117.19 + 32.81 = 150.0,
        // which is shown as the amount to pay.
        val totBalance =
            BigDecimal(dep).add(BigDecimal(cashBack)).setScale(2, 6).toDouble()
        binding.amtToPay.setText(resources.getString(R.string.Rs) + totBalance)
        binding.txtDep.setText(resources.getString(R.string.Rs) + dep)
        binding.txtGst.setText(getResources().getString(R.string.Rs) + cashBack)

    }
    /**
     * Anchors a TooltipWindow on the info icon, showing the total from the intent with a rupee
     * prefix.
     */
    fun showTooltip() {
        val tooltipView = TooltipWindow(this)
        val customView = layoutInflater.inflate(R.layout.add_money_child, null, false)
        val txtDep = customView.findViewById<TextView>(R.id.txt_dep)
        val txtBonus = customView.findViewById<TextView>(R.id.txt_bonus)
        txtDep.setText(""+"\u20b9$ToalAmount")
        tooltipView.showToolTip(binding.imgInfo, customView)
    }
}
