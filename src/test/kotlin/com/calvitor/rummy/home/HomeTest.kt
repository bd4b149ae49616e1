/*
 * Drives the home screen and the screens it opens through the Host driver, against users held in
 * the in-process Backend. home creates or reuses the user for a mobile number, sets their name,
 * email and avatar, saves their id and a fresh session token in the shared preferences, and starts
 * the app, so a test begins logged in. menu opens the side menu only when it is hidden, then
 * clicks the row at an adapter position. The tests cover tab paging, side-menu targets, the
 * profile poll, profile editing and upload, referral sharing, notifications, disputes, web pages,
 * promotions and the no-internet dialog.
 */
package com.calvitor.rummy.home

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calvitor.rummy.ActivityEditProfile
import com.calvitor.rummy.HelpActivity
import com.calvitor.rummy.R
import com.calvitor.rummy.RaiseDisputeActivity
import com.calvitor.rummy.WebViewActivity
import com.calvitor.rummy.host.Host
import com.calvitor.rummy.profile.ProfileFragment
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import com.calvitor.rummy.wallet.TransactionHistActivity
import com.calvitor.rummy.wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * JUnit builds a new test instance for each test, so each test drives its own Host.
     */
    private val host = Host()
    private lateinit var user: Backend.User

    /** The app started with a saved session of a user of [mobile]. */
    private fun home(mobile: String, name: String? = "Asha", email: String? = "asha@mail.test", image: String? = "2"): Host {
        // An existing user for the number is reused, otherwise newUser makes one; access is locked
        // on Backend, as the other Backend calls here are.
        user = synchronized(Backend) { Backend.users[mobile] ?: Backend.newUser(mobile, null) }
        // Set on every call, so a reused user also gets these defaults.
        user.name = name; user.email = email; user.image = image
        val prefs = SharedPrefManager(RuntimeEnvironment.getApplication())
        prefs.saveSharedPrefData(Constants.USER_ID, user.id)
        prefs.saveSharedPrefData(Constants.TOKEN, synchronized(Backend) { Backend.session(user) })
        return host.start()
    }

    private fun menu(entry: Int): Host {
        // isShown != true covers both a missing view and a hidden one, so menu is tapped only then
        // and repeated calls never toggle the menu shut.
        if (host.activity.findViewById<View>(R.id.frame_lay_side_menu)?.isShown != true) host.tap("menu")
        val rec = host.find("side_menu_rec") as RecyclerView
        // The row is scrolled to and the host settled so that its view holder is laid out; the !!
        // fails if it is still not bound.
        rec.scrollToPosition(entry)
        host.settle().let { rec.findViewHolderForAdapterPosition(entry)!!.itemView.performClick() }
        return host.settle()
    }

    private fun text(id: String) = (host.find(id) as TextView).text.toString()
    /**
     * Reads the resource id behind the large profile image's drawable; single() requires exactly
     * one ProfileFragment.
     */
    private fun avatar() = shadowOf((host.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ProfileFragment>()
        .single().requireView().findViewById<ImageView>(R.id.user_profile_img_big).drawable).createdFromResId

    @Test
    fun tabsSideMenuAndOneProfilePoll() {
        home("9200000001")
        val pager = host.find("viewpager") as ViewPager
        // Tab order differs from page order (profile 0, refer 1, lobby 2, promotion 3), and lobby
        // is tapped last.
        for ((tab, page) in listOf("profile" to 0, "refer" to 1, "promotion" to 3, "lobby" to 2)) assertEquals(page, host.tap(tab).let { pager.currentItem })
        // The expected screen for side-menu positions 0 to 8; entries that stay in HomeActivity
        // are not followed by back().
        val screens = listOf(KycVerifyActivity::class, KycVerifyActivity::class, HomeActivity::class, NotificationActivity::class, HomeActivity::class,
            TransactionHistActivity::class, WebViewActivity::class, WebViewActivity::class, HelpActivity::class)
        for ((entry, screen) in screens.withIndex()) {
            // The screen dump is the failure message, so a wrong target shows what was on screen.
            assertEquals(host.screen(), screen, menu(entry).activity::class)
            if (host.activity !is HomeActivity) host.back()
        }
        assertEquals(1, pager.currentItem)   // Refer & Earn
        assertTrue(host.tap("toolbar").activity is WalletActivity)
        host.back()
        // An activity-scoped ViewModelProvider returns the same HomeViewModel instance the
        // activity uses.
        val polls = ViewModelProvider(host.activity as ComponentActivity)[HomeViewModel::class.java].profileLiveData
        var answers = 0
        polls.observeForever { answers++ }
        // observeForever delivers the current value at once, so the counter is reset after
        // registering; five seconds later exactly one new answer must have arrived.
        answers = 0
        host.wait(5000)
        assertEquals(1, answers)
    }

    @Test
    fun profileTabShowsTheProfileAndEachRowOpensItsScreen() {
        home("9200000002").tap("profile")
        assertEquals(listOf("Asha", "9200000002", "asha@mail.test"), listOf(text("name"), text("phone_no_txt"), text("mail_txt")))
        // The image value "2" shows female_avatar_three.
        assertEquals(R.drawable.female_avatar_three, avatar())
        for ((row, screen) in listOf("wallet_bal_lin" to WalletActivity::class, "transaction_history_lin" to TransactionHistActivity::class,
                "kyc_lin" to KycVerifyActivity::class, "how_to_play_lin" to WebViewActivity::class, "responsible_lin" to WebViewActivity::class,
                "add_cash_tv" to AddMoneyActivity::class, "wallet_lin" to AddMoneyActivity::class, "edit_profile_tv" to ActivityEditProfile::class)) {
            assertEquals(screen, host.tap(row).activity::class)
            if (row == "responsible_lin") assertEquals("Responsible Gaming", text("titleTv"))
            host.back()
        }
        host.tap("refer_earn_lin")
        assertEquals(1, (host.find("viewpager") as ViewPager).currentItem)
    }

    @Test
    fun editProfileSendsNewNameEmailAndAvatarAndTheProfileShowsThem() {
        // Saving with nothing changed is refused with a toast.
        home("9200000003").tap("profile").tap("edit_profile_tv").tap("save_txt")
        assertTrue(host.screen().contains("toast: Please update valid details"))
        host.tap("edit_name_img").type("user_name_et", "Ravi").tap("edit_mail_img").type("email_txt", "ravi@mail.test").tap("Avatar 4").tap("save_txt")
        assertTrue(host.screen().contains("Profile updated"))
        // Picking "Avatar 4" stores "3": the saved value is one less than the avatar's label, as
        // "2" gave avatar three above.
        assertEquals(listOf("Ravi", "ravi@mail.test", "3"), listOf(user.name, user.email, user.image))
        // The wait lets the profile reload, after which the tab shows the new values.
        host.back().wait(5000)
        assertEquals(listOf("Ravi", "ravi@mail.test"), listOf(text("name"), text("mail_txt")))
        assertEquals(R.drawable.female_avatar_four, avatar())
    }

    @Test
    fun editProfileUploadsAPictureFromTheGallery() {
        // The PNG picked from the gallery reaches the backend as a JPEG data URL.
        home("9200000004").tap("profile").tap("edit_profile_tv").tap("Gallery").pick(File("src/main/res/drawable/c1.png")).tap("save_txt")
        assertTrue(user.image!!.startsWith("data:image/jpeg;base64,"))
    }

    @Test
    fun referShowsTheCodeCopiesSharesInfoAndInviteHistory() {
        home("9200000005").tap("refer")
        val live = ViewModelProvider(host.activity as ComponentActivity)[HomeViewModel::class.java].profileLiveData
        // Counts the LiveData's registered observers by reading its private mObservers map through
        // reflection.
        val observers = { androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(live).let { it as androidx.arch.core.internal.SafeIterableMap<*, *> }.size() }
        val before = observers()
        assertEquals(user.referralCode, host.wait(10000).let { text("referral_code_text") })
        // Ten seconds on the refer tab must leave the observer count unchanged.
        assertEquals(before, observers())
        host.tap("btn_copy")
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertTrue(clip.contains(user.referralCode))
        // The app starts a chooser, and the chooser carries the share intent in EXTRA_INTENT.
        val share = host.tap("share").system!!.first.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(clip, share.getStringExtra(Intent.EXTRA_TEXT))
        host.back().tap("info").tap("img_closs").tap("invite_hist_lin")
        assertTrue(host.activity is InviteHistoryNewActivity)
    }

    @Test
    fun notificationsListsTheInboxOrShowsTheEmptyState() {
        home("9200000006")
        // Two notifications are added before menu entry 3 opens the inbox.
        synchronized(Backend) { standin.Home.notify(user, "Bonus", "₹50 added"); standin.Home.notify(user, "Welcome", "Play now") }
        menu(3)
        assertEquals(2, (host.find("rec_noti") as RecyclerView).adapter!!.itemCount)
        assertTrue(host.screen().contains("Welcome\nPlay now"))
        // After a restart, a user with no notifications must see the empty state.
        host.restart()
        home("9200000007").let { menu(3) }
        assertTrue(host.find("No notifications").isShown)
    }

    @Test
    fun helpSendsTheDisputeWithEmailTextAndImage() {
        // Entry 8 opens Help, and tapping KYC chooses the dispute topic.
        home("9200000008").let { menu(8) }.tap("KYC")
        assertTrue(host.activity is RaiseDisputeActivity)
        assertTrue(host.tap("submit").screen().contains("toast: Please describe your issue"))
        host.type("description", "PAN not accepted").tap("Attach image").pick(File("src/main/res/drawable/c1.png")).tap("submit")
        assertTrue(host.activity is HelpActivity)
        // The last ticket is the one just submitted.
        val ticket = synchronized(Backend) { standin.Home.tickets.last() }
        assertEquals(listOf("asha@mail.test", "KYC: PAN not accepted"), listOf(ticket.email, ticket.text))
        assertTrue(ticket.image.isNotEmpty())
    }

    @Test
    fun aNewUserWithNoEmailReachesHelpAtOnceAndRaisesADispute() {
        host.start().type("edtmobile", "9200000012").tap("btn_chk").tap("btn_login")
        // Each OTP digit goes into fields et1, et2 and so on, in order.
        Backend.otps["9200000012"]!!.forEachIndexed { i, d -> host.type("et${i + 1}", d.toString()) }
        host.tap("getStarted").tap("support")
        assertTrue(host.activity is HelpActivity)
        host.tap("KYC").type("description", "PAN not accepted").tap("submit")
        // A user with no email produces a ticket with an empty email, and its text is the topic
        // followed by the description.
        assertEquals("" to "KYC: PAN not accepted", synchronized(Backend) { standin.Home.tickets.last() }.let { it.email to it.text })
    }

    @Test
    fun webPagesOpenTheirAddressesOnThisMachine() {
        // Each pair nests as (entry to title) to URL; home is started only on the first pass, and
        // img_back returns there before the second.
        for ((entry, page) in listOf(6 to "Responsible Gaming" to "https://cardgame.example/policies/responsible-gaming",
                7 to "How to Play" to "https://cardgame.example/policies/terms-and-conditions")) {
            if (entry.first == 6) home("9200000009")
            menu(entry.first)
            assertEquals(entry.second, text("titleTv"))
            // The shadow WebView records the last URL it was asked to load.
            assertEquals(page, shadowOf(host.find("webView1") as WebView).lastLoadedUrl)
            host.tap("img_back")
        }
    }

    @Test
    fun promotionsTabShowsTheBanners() {
        home("9200000010").tap("promotion")
        assertEquals(3, (host.find("rec_promotions") as RecyclerView).adapter!!.itemCount)
        assertEquals(R.drawable.offer_banner, shadowOf((host.find("Promotion 1") as ImageView).drawable).createdFromResId)
    }

    @Test
    fun noInternetDialogComesAndGoesWithTheNetwork() {
        // Turning the network off must bring up the dialog, and turning it back on must clear it.
        home("9200000011").network(false)
        assertTrue(host.screen().contains("No internet connection"))
        assertTrue(!host.network(true).screen().contains("No internet connection"))
    }
}
