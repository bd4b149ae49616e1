/*
 * Shows the signed-in user's name, avatar and wallet balance, and opens the rummy SDK's game
 * variants from four tiles. When the view is created, the shared HomeViewModel is asked for SDK
 * auth data. A successful reply is kept as a JSON payload and passed to RummyInstance.init, and
 * onSuccessRummyInit then sets the flag that lets tile taps call startSDK. The SDK reports back
 * through the onRummyEvent overloads and status callbacks, which open the add-money screen,
 * refresh the wallet or close the SDK. A local broadcast receiver opens the KYC screen for as long
 * as the fragment exists.
 */
package com.calvitor.rummy.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.gl.rummy_middleware.RummyEventListener
import com.gl.rummy_middleware.RummyInstance
import com.gl.rummy_middleware.RummyStatusListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.calvitor.rummy.HelpActivity
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.RummyTileLayoutBinding
import com.calvitor.rummy.kyc.KycMainActivity
import com.calvitor.rummy.model.ProfileResponse
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint
class RummyTileFragment : Hilt_RummyTileFragment(), RummyEventListener, RummyStatusListener {

    /**
     * Assigned in onCreateView; the observers and click handlers read it, so they only work after
     * the view is inflated.
     */
    lateinit var binding: RummyTileLayoutBinding
    /**
     * Scoped to the host activity, so its auth and profile LiveData are shared with the activity
     * rather than owned by this fragment.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Stays empty until an auth reply succeeds; initRummySdk uses that emptiness to choose between
     * requesting auth again and initialising the SDK.
     */
    var payloadString = ""
    /**
     * Only onSuccessRummyInit sets this. A tile tapped before then only starts initialisation, so
     * the user has to tap again to open a game.
     */
    var isRummySdkInitialized = false
    /**
     * Filled by the profile observer; the support click checks isInitialized so an early tap does
     * not throw.
     */
    lateinit var profileResponse: ProfileResponse
    /**
     * Balance text forwarded to the add-money screen; empty until the profile arrives.
     */
    var totalAmount = ""
    /**
     * Scoped to this fragment, unlike viewModel; used to refresh the wallet on the SDK's
     * balance_update event.
     */
    val walletViewModel: WalletViewModel by viewModels()

    // The SDK's table asks for KYC with this broadcast when it refuses a cash game (its KYC error dialog's button)
    private val kycReceiver = object : BroadcastReceiver() {
        // The intent's contents are ignored; any matching broadcast opens KYC.
        override fun onReceive(context: Context?, intent: Intent?) {
            startActivity(Intent(activity, KycMainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Registered in onCreate and removed in onDestroy, so KYC requests are handled while the
        // fragment exists even without a view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(kycReceiver, IntentFilter("kyc_broadcast_listener"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(kycReceiver)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = RummyTileLayoutBinding.inflate(inflater, container, false)

        // Assumes the host is HomeActivity; any other host makes this cast throw.
        binding.userProfileImg.setOnClickListener {
            (activity as HomeActivity).goToProfileFragment()
        }
        // Each tile passes its own variant name to startSDK, or starts initialisation if the SDK
        // is not ready yet.
        binding.pool.setOnClickListener {
            if (this.isRummySdkInitialized)
                startRummySdk("pools")
            else
                initRummySdk()
        }
        binding.point.setOnClickListener {
            if (this.isRummySdkInitialized)
                startRummySdk("points")
            else
                initRummySdk()
        }
        binding.deal.setOnClickListener {
            if (this.isRummySdkInitialized)
                startRummySdk("deals")
            else
                initRummySdk()
        }
        binding.tournament.setOnClickListener {
            if (this.isRummySdkInitialized)
                startRummySdk("tournaments")
            else
                initRummySdk()
        }
        binding.support.setOnClickListener {
            val intent = Intent(activity, HelpActivity::class.java)
            // Before the profile loads, HelpActivity gets a null email.
            intent.putExtra(Constants.EMAIL, if (::profileResponse.isInitialized) profileResponse.data?.email else null)
            startActivity(intent)
        }
        binding.walletLin.setOnClickListener {
            // This tile and the add-cash text open the same screen with the last known balance.
            val intent = Intent(activity, AddMoneyActivity::class.java)
            intent.putExtra(Constants.KEY_TOTAL_AMOUT, totalAmount)
            context?.startActivity(intent)
        }
        binding.addCashTv.setOnClickListener {
            val intent = Intent(activity, AddMoneyActivity::class.java)
            intent.putExtra(Constants.KEY_TOTAL_AMOUT, totalAmount)
            context?.startActivity(intent)
        }
        observers()
        // Runs on every view creation, so auth is requested again each time; the reply arrives
        // through the sdkAuthData observer.
        viewModel.initSDK(requireContext())
        return binding.root
    }

    /**
     * The progress dialog shown here is hidden at the end of this method, and onSuccessRummySDK
     * hides it again.
     */
    private fun startRummySdk(type: String) {
        try {
            Common.get().showProgressDialog(activity)
            RummyInstance.getInstance().startSDK(
                activity,
                type
            )
            // A one-element promotion list with a banner image, the deeplink "addcash" and id "1",
            // serialised back to a string for the SDK.
            val promotionsArray = JSONArray(
                "[\n" +
                        "  {\n" +
                        "    \"bannerImageUrl\": \"https://cdn.rummyapp.example/banners/RUMMY-APP-BANNER_1.png\",\n" +
                        "    \"deeplink\": \"addcash\",\n" +
                        "    \"promotion_id\": \"1\"\n" +
                        "  }\n" + "]"
            )
            RummyInstance.getInstance().setPromotionData(promotionsArray.toString())
            Common.get().hideProgressDialog()
        } catch (e: Throwable) {
            throw e
        }
    }

    private fun observers() {
        // The fragment's view lifecycle is the owner here, so these observers stay active only
        // while this fragment's view exists.
        viewModel.sdkAuthData.observe(viewLifecycleOwner) {
            // Loading states are ignored; only Success and Error change the screen.
            when (it) {
                is Result.Success -> {
                    if (it.data.success) {
                        // On success this expects data and payload to be present; a null at either
                        // throws.
                        payloadString = Gson().toJson(it.data.data!!.payload!!.params);
                        // The payload is now non-empty, so initRummySdk takes its init branch.
                        initRummySdk()
                    } else {
                        Snackbar.make(
                            binding.root,
                            it.data.message ?: getString(R.string.something),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                is Result.Loading -> {

                }
                is Result.Error -> {
                    Snackbar.make(
                        binding.root,
                        it.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
        viewModel.profileLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    if (it.data.success) {
                        this.profileResponse = it.data
                        binding.userName.text = it.data.data?.name
                        binding.walletAmt.text = "₹" + it.data.data?.wallet
                        totalAmount = it.data.data?.wallet.toString()
                        // A one-character image value is read as an avatar index, so "3" gives
                        // getImageAvatar(3). Any other value is loaded by Glide, with user_profile
                        // shown on error.
                        if (it.data.data?.image?.length == 1) {
                            binding.userProfileImg.setImageResource(
                                Common.get().getImageAvatar(it.data.data!!.image.toInt())
                            )
                        } else {
                            Glide.with(requireActivity()).load(it.data.data?.image)
                                .error(R.drawable.user_profile)
                                .into(binding.userProfileImg)
                        }
                    } else {
                        Snackbar.make(
                            binding.root,
                            it.data.message ?: getString(R.string.something),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                }
                is Result.Loading -> {

                }
                is Result.Error -> {
                    Snackbar.make(
                        binding.root,
                        it.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    fun initRummySdk() {
        // With no payload yet, auth is requested; the observer calls back here once the payload
        // arrives.
        if (payloadString.length == 0) {
            viewModel.initSDK(requireContext())
        } else {
            Common.get().showProgressDialog(activity)
            // This fragment is passed as both listeners, so init results land in
            // onSuccessRummyInit and onFailRummyInit, which hide the progress dialog.
            RummyInstance.getInstance().init(
                activity, payloadString, "YOUR_EXCHANGE_ID",
                "https://google.com", "staging",
                "https://assets.rummyapp.example/assets/images/promo-lr.png", "",
                this,
                this
            )
        }
    }

    /**
     * Builds the fragment with an empty arguments Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RummyTileFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Single-argument events: add_cash opens the add-money screen and exit closes the SDK
     * instance; no_internet and unknown types do nothing.
     */
    override fun onRummyEvent(eventType: String?) {
        when (eventType) {
            "add_cash" -> {
                val intent = Intent(activity, AddMoneyActivity::class.java)
                intent.putExtra(Constants.KEY_TOTAL_AMOUT, totalAmount)
                context?.startActivity(intent)
            }
            "no_internet" -> {

            }
            "exit" -> {
                RummyInstance.getInstance().close()
            }
        }
    }

    /**
     * Unlike the single-argument add_cash, this version also forwards data as the
     * insufficient-amount extra; balance_update reloads the wallet.
     */
    override fun onRummyEvent(eventType: String?, data: String?) {
        when (eventType) {
            "promotion_deeplink" -> {

            }
            "add_cash" -> {
                val intent = Intent(activity, AddMoneyActivity::class.java)
                intent.putExtra(Constants.KEY_TOTAL_AMOUT, totalAmount)
                intent.putExtra(Constants.KEY_INSUFFIET_AMOUT, data)
                context?.startActivity(intent)
            }
            "balance_update" -> {
                walletViewModel.getWalletDetails(requireContext())
            }
        }
    }

    /**
     * Map-carrying events are received but not acted on.
     */
    override fun onRummyEvent(eventType: String?, data: HashMap<String, String>?) {

    }

    override fun onSuccessRummyInit() {
        // From now on, tile taps go straight to startRummySdk.
        this.isRummySdkInitialized = true
        Common.get().hideProgressDialog()
    }

    override fun onFailRummyInit(reason: String?) {
        // The flag stays false, so the next tile tap tries initialisation again.
        Common.get().hideProgressDialog()
    }

    override fun onSuccessRummySDK() {
        Common.get().hideProgressDialog()
    }

    override fun onFailRummySDK(reason: String?) {
        // The reason is only logged; a null reason is logged as "null".
        Log.e("onFailRummySDK", reason.toString())
    }
}
