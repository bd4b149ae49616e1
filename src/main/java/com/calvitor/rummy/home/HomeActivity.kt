/*
 * Runs the home screen: a five-page pager switched by a bottom navigation bar, and a side menu
 * panel laid over it. Each tab tap sets the pager page, checks the matching menu item, hides the
 * side menu and stores the tab index in navPosition. openSideMenu reads navPosition to restore
 * that check mark when the panel closes. Profile results from HomeViewModel, requested in every
 * onResume, fill the wallet total and rewrite the Withdrawal subtitle in sideMenuList. Side menu
 * taps arrive as a position and are routed by openSideMenuActivity, whose indexes follow the order
 * in which functionOfKotlin adds entries.
 */
package com.calvitor.rummy.home

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvitor.rummy.HelpActivity
import com.calvitor.rummy.NetworkChangeReceiver
import com.calvitor.rummy.R
import com.calvitor.rummy.WebViewActivity
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityHomeBinding
import com.calvitor.rummy.model.ProfileResponse
import com.calvitor.rummy.model.SideMenuItem
import com.calvitor.rummy.profile.ProfileFragment
import com.calvitor.rummy.refer_earn.ReferFragment
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import com.calvitor.rummy.wallet.TransactionHistActivity
import com.calvitor.rummy.wallet.WalletActivity
import com.calvitor.rummy.wallet.WithdrawalActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    private lateinit var binding: ActivityHomeBinding

    @Inject
    lateinit var sharedPref: SharedPrefManager

    /**
     * Set only by a successful profile response, so any tap handler that reads it must first check
     * ::profileResponse.isInitialized.
     */
    lateinit var profileResponse: ProfileResponse
    lateinit var adapterSideMenu: AdapterSideMenu

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Holds the index of the last content tab: 0 profile, 1 refer, 2 lobby, 3 promotion. It stays
     * 2 while the pager shows page 4, and the menu tab never changes it.
     */
    var navPosition = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.frameLaySideMenu.visibility = View.GONE
        // LiveData delivers only once the activity is started, so the observer's use of
        // adapterSideMenu, which is assigned further down, happens after that assignment.
        observers()
        binding.sideMenuRec.layoutManager = LinearLayoutManager(this)
        // functionOfKotlin fills and returns sideMenuList itself, so the adapter and the profile
        // observer share one list. Subtitle edits show up after notifyDataSetChanged.
        adapterSideMenu = AdapterSideMenu(this@HomeActivity, functionOfKotlin(),
            object : AdapterSideMenu.OnClickListener {
                override fun onCLick(pos: Int) {
                    openSideMenuActivity(pos)
                }
            })
        binding.sideMenuRec.adapter = adapterSideMenu
        val fragmentManager = supportFragmentManager
        // With this behavior only the visible page's fragment reaches the resumed state; the other
        // attached pages stay started.
        val pagerAdapter = ViewPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewpager.adapter = pagerAdapter
        // With 5 pages and a limit of 4, all pages stay attached once created, so switching tabs
        // does not recreate them.
        binding.viewpager.offscreenPageLimit = 4
        // The listener returns false, so the view does not mark the item as selected by itself.
        // Each branch sets isChecked on its own item instead.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.profile -> {
                    goToProfileFragment()
                }
                R.id.refer -> {
                    binding.viewpager.currentItem = 1
                    binding.bottomNavigation.menu.findItem(R.id.refer).isChecked = true
                    hideSideMenu()
                    navPosition = 1
                }
                R.id.lobby -> {
                    // The lobby tab holds the rummy tiles (page 2) and the app's own game lobby
                    // (page 4); tapping it again switches between them.
                    binding.viewpager.currentItem = if (binding.viewpager.currentItem == 2) 4 else 2
                    binding.bottomNavigation.menu.findItem(R.id.lobby).isChecked = true
                    hideSideMenu()
                    navPosition = 2
                }
                R.id.promotion -> {
                    binding.viewpager.currentItem = 3
                    binding.bottomNavigation.menu.findItem(R.id.promotion).isChecked = true
                    hideSideMenu()
                    navPosition = 3
                }
                // navPosition is left unchanged here so that closing the panel can re-check the
                // previous tab.
                R.id.menu -> {
                    binding.bottomNavigation.menu.findItem(R.id.menu).isChecked = true
                    openSideMenu()
                }
            }
            false
        }

        // Opens on the lobby tiles page with the lobby tab checked.
        binding.viewpager.currentItem = 2
        binding.bottomNavigation.menu.findItem(R.id.lobby).isChecked = true

        binding.toolbar.setOnClickListener {
            startActivity(Intent(this@HomeActivity, WalletActivity::class.java))
        }

    }

    private fun observers() {
        viewModel.profileLiveData.observe(this, Observer { result ->
            when (result) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    // A response with success false is ignored, so the wallet text and subtitles
                    // keep their earlier values.
                    if (result.data.success) {
                        profileResponse = result.data
                        sharedPref.saveSharedPrefData(Constants.MOBILE, result.data.data?.mobile)
                        // Caches the response so the side menu can read profileResponse.data later.
                        binding.sideMenuTotalAmt.text = "₹" + profileResponse.data!!.wallet
                        // Index 1 is the Withdrawal entry. With wallet 250 and kycVerified true
                        // the subtitle reads "₹250"; with kycVerified false it shows the KYC
                        // prompt instead.
                        if (!profileResponse.data!!.kycVerified) {
                            sideMenuList[1].subtitle = "Verify Kyc to withdraw"
                        } else {
                            sideMenuList[1].subtitle = "₹" + profileResponse.data!!.wallet
                        }
                        adapterSideMenu.notifyDataSetChanged()
                    }
                }
                is Result.Error -> {
                }
            }
        })
    }

    /**
     * Positions 0 to 8 follow the insertion order in functionOfKotlin. Position 2 does nothing,
     * and any other value matches no branch and is ignored.
     */
    private fun openSideMenuActivity(pos: Int) {
        when (pos) {
            0 -> {
                startActivity(
                    Intent(
                        this@HomeActivity, KycVerifyActivity::class.java)
                )
            }
            1 -> {
                // Before the first successful profile response, or while KYC is unverified, the
                // Withdrawal entry opens the KYC screen instead.
                if (::profileResponse.isInitialized && profileResponse.data!!.kycVerified) {
                    startActivity(Intent(this@HomeActivity, WithdrawalActivity::class.java))
                } else {
                    startActivity(
                        Intent(this@HomeActivity, KycVerifyActivity::class.java)
                    )
                }
            }
            2 -> {
                //Game Setting
            }
            3 -> {
                startActivity(Intent(this@HomeActivity, NotificationActivity::class.java))
            }
            4 -> {
                // Switches the pager to the refer page rather than starting a new activity.
                goToReferFragment()
            }
            5 -> {
                startActivity(Intent(this@HomeActivity, TransactionHistActivity::class.java))
            }
            6 -> {
                startActivity(
                    Intent(this@HomeActivity, WebViewActivity::class.java)
                        .putExtra(Constants.URL_FOR_WEBVIEW, "https://cardgame.example/policies/responsible-gaming")
                        .putExtra(Constants.TITLE, "Responsible Gaming")
                )
            }
            7 -> {
                startActivity(
                    Intent(this@HomeActivity, WebViewActivity::class.java)
                        .putExtra(Constants.URL_FOR_WEBVIEW, "https://cardgame.example/policies/terms-and-conditions")
                        .putExtra(Constants.TITLE, "How to Play")
                )
            }
            8 -> {
                startActivity(
                    Intent(this@HomeActivity, HelpActivity::class.java)
                        .putExtra(Constants.EMAIL, if (::profileResponse.isInitialized) profileResponse.data?.email else null)
                )
            }
        }
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity and reaches it
     * only through the FragmentManager passed in.
     */
    class ViewPagerAdapter
        (manager: FragmentManager, behavior: Int):
        FragmentStatePagerAdapter(manager, behavior) {

        // Positions must match the bottom-navigation indexes set in onCreate; 4 is the lobby tab's
        // second page.
        override fun getItem(position: Int): Fragment {
            // Position 3 reaches PromotionFragment through the else branch. Each call builds a new
            // fragment with empty arguments.
            return when (position) {
                0 -> ProfileFragment.newInstance("","")
                1 -> ReferFragment.newInstance("","")
                2 -> RummyTileFragment.newInstance("", "")
                4 -> LobbyFragment.newInstance("", "")
                else -> PromotionFragment.newInstance("","")
            }
        }

        override fun getCount(): Int {
            // This count must stay above the highest position used in getItem and by the lobby
            // toggle, which is 4.
            return 5
        }
    }

    /**
     * Repeats the refer tab's steps so that other code, such as side menu entry 4, can switch tabs
     * without a tap.
     */
    fun goToReferFragment() {
        binding.viewpager.currentItem = 1
        binding.bottomNavigation.menu.findItem(R.id.refer).isChecked = true
        hideSideMenu()
        navPosition = 1
    }

    /**
     * Repeats the profile tab's steps, including setting navPosition to 0.
     */
    fun goToProfileFragment() {
        binding.viewpager.currentItem = 0
        binding.bottomNavigation.menu.findItem(R.id.profile).isChecked = true
        hideSideMenu()
        navPosition = 0
    }

    // Toggles the side menu; when closing it, re-checks the tab that was active before
    private fun openSideMenu() {
        if (binding.frameLaySideMenu.visibility == View.VISIBLE) {
            binding.frameLaySideMenu.visibility = View.GONE
            // For example, with navPosition 2, closing the panel re-checks the lobby tab. A value
            // outside 0 to 3 checks nothing.
            when (navPosition) {
                0 -> binding.bottomNavigation.menu.findItem(R.id.profile).isChecked = true
                1 -> binding.bottomNavigation.menu.findItem(R.id.refer).isChecked = true
                2 -> binding.bottomNavigation.menu.findItem(R.id.lobby).isChecked = true
                3 -> binding.bottomNavigation.menu.findItem(R.id.promotion).isChecked = true
            }
        } else {
            binding.frameLaySideMenu.visibility = View.VISIBLE
        }
    }

    /**
     * Initialized when the activity is constructed, before onCreate, so the list exists when
     * functionOfKotlin adds to it even though it is declared below its first use.
     */
    val sideMenuList = ArrayList<SideMenuItem>()
    // Fills the side menu entries; their order matches the positions in openSideMenuActivity
    private fun functionOfKotlin(): ArrayList<SideMenuItem> {
        // Each call appends nine entries to the shared list; onCreate makes the only call.
        sideMenuList.add(SideMenuItem("KYC", "Verify your identity", R.drawable.kyc_logo))
        // This subtitle is replaced by the KYC prompt or the wallet amount once a successful
        // profile arrives.
        sideMenuList.add(SideMenuItem("Withdrawal", "₹00", R.drawable.withdrawal_side))
        sideMenuList.add(SideMenuItem("Game Settings", "Sounds and more",R.drawable.game_setting_logo))
        sideMenuList.add(SideMenuItem("Inbox", "Messages and notifications", R.drawable.inbox_logo))
        sideMenuList.add(SideMenuItem("Refer & Earn", "", R.drawable.refer_earn_new))
        sideMenuList.add(SideMenuItem("My Transaction", "Earnings and more", R.drawable.trans_new))
        sideMenuList.add(SideMenuItem("Responsible Gaming", "Tools to help you play responsibly", R.drawable.resp_gaming))
        sideMenuList.add(SideMenuItem("How To Play", "Rules to play", R.drawable.how_to_play_new))
        sideMenuList.add(SideMenuItem("Help", "Customer support, FAQs &Game info", R.drawable.help_new))
        return sideMenuList
    }

    private fun hideSideMenu() {
        binding.frameLaySideMenu.visibility = View.GONE
    }

    /**
     * Created once with the activity. It is registered in onResume and unregistered in onPause, so
     * every registration is paired with one removal.
     */
    private val networkChangeReceiver = NetworkChangeReceiver()

    override fun onResume() {
        super.onResume()
        // Starts the profile poll (one at a time) so the wallet balance and KYC state in the side
        // menu follow changes made in other screens.
        viewModel.getProfile(this)
        // Listens for the connectivity-change broadcast only while the activity is in the
        // foreground.
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(networkChangeReceiver)
    }
}
