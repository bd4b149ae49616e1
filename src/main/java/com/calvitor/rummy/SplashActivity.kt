/*
 * Launcher screen that routes straight on. If both the token and the user id are stored, it opens
 * HomeActivity, otherwise LoginActivity, and then finishes.
 */
package com.calvitor.rummy

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.databinding.ActivitySplashBinding
import com.calvitor.rummy.home.HomeActivity
import com.calvitor.rummy.login_signup.LoginActivity
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher: a saved session (token and user id) opens Home, otherwise Login.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    lateinit var binding: ActivitySplashBinding

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // Both values must be non-empty. A null or empty token or user id sends the user to login.
        val loggedIn = !sharedPrefManager.getSharedPrefData(Constants.TOKEN).isNullOrEmpty()
                && !sharedPrefManager.getSharedPrefData(Constants.USER_ID).isNullOrEmpty()
        startActivity(Intent(this, if (loggedIn) HomeActivity::class.java else LoginActivity::class.java))
        // Finishing removes the splash screen, so going back from Home or Login does not return to
        // it.
        finish()
    }
}
