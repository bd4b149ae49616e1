/*
 * Drives the login screen, which offers two routes: a mobile number sent to the view model, or a
 * Google account that is exchanged for a Firebase credential and then sent to the backend with the
 * device's ANDROID_ID. Both routes report back through LiveData watched in observers(). A mobile
 * result opens OtpActivity. A Google result either saves USER_ID and TOKEN and opens HomeActivity,
 * or switches the screen to mobile-only entry. The login button is enabled only while the field
 * holds exactly 10 characters and the terms checkbox is ticked.
 */
package com.calvitor.rummy.login_signup

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityLoginBinding
import com.calvitor.rummy.home.HomeActivity
import com.calvitor.rummy.login_signup.viewModel.LoginViewModel
import com.calvitor.rummy.model.LoginResponse
import com.calvitor.rummy.model.OtpResponse
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Assigned in onCreate; handleResults relies on it, which is safe because sign-in can only
     * start after initView runs.
     */
    private lateinit var mAuth: FirebaseAuth
    lateinit var googleSignInClient: GoogleSignInClient

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    val GOOGLE_LOGIN_REQUEST = 3
    /**
     * Stays "" until a Firebase sign-in succeeds; it is always forwarded to OtpActivity, so a
     * plain mobile login passes an empty GOOGLE_TOKEN.
     */
    var socialGoogleToken: String = ""

    private val viewModel: LoginViewModel by viewModels()

    val list=ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@LoginActivity, R.layout.activity_login)
        mAuth = Firebase.auth
        // Runs on every creation of this screen, before any login result writes USER_ID and TOKEN
        // again.
        sharedPrefManager.clearSharedPref()
        initView()
        observers()
    }

    /**
     * Rebuilds the client on every tap, asking for an ID token scoped to the web client id, which
     * Firebase needs to build a credential. signOut drops the cached account, so the picker is
     * offered again instead of silently reusing the last choice.
     */
    private fun signinWithGoogle() {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().build()

        googleSignInClient = GoogleSignIn.getClient(this, gso);
        googleSignInClient.signOut()
        val intent: Intent = googleSignInClient.getSignInIntent()
        launcher.launch(intent)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Any result other than RESULT_OK, such as the user
     * backing out, is ignored without a message.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(
                    result.data
                )
                handleResults(task)
            }
        }

    /**
     * The Google task must succeed and then the Firebase sign-in must succeed before the token is
     * kept and the backend is called. A failure at either step shows the generic snackbar, while a
     * null account does nothing.
     */
    private fun handleResults(task: Task<GoogleSignInAccount>) {
        if (task.isSuccessful) {
            val account: GoogleSignInAccount? = task.getResult()
            if (account != null) {
                val idToken = account.idToken
                val credential = GoogleAuthProvider.getCredential(idToken, null)
                mAuth.signInWithCredential(credential).addOnCompleteListener { p0 ->
                    if (p0.isSuccessful) {
                        // Kotlin's toString on a null idToken yields the text "null" rather than
                        // throwing.
                        socialGoogleToken = account.idToken.toString()
                        callGoogleLoginApi()
                    } else {
                        Common.get().showSnackBar(binding.root, getString(R.string.something))
                    }
                }
            }
        } else {
            Common.get().showSnackBar(binding.root, getString(R.string.something))
        }
    }

    private fun callGoogleLoginApi() {
        val android_id = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // The provider name is the literal "google", and the !! throws if ANDROID_ID came back
        // null.
        viewModel.googleLogin(this, socialGoogleToken, "google", android_id!!)
    }

    private fun initView() {
        binding.clearMobileImg?.setOnClickListener {
            binding.edtmobile.setText("")
        }
        binding.lnrGoogle.setOnClickListener {
            signinWithGoogle()
        }
        binding.btnLogin.setOnClickListener {
            loginUser(
                binding.edtmobile.text.toString(),
                Constants.MOBILE
            )
        }
        binding.clearMobileImg.setOnClickListener {
            binding.edtmobile.setText("")
        }
        binding.edtmobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Length and checkbox must both hold. For example, 9 characters disables the
                // button, 10 enables it if ticked, and 11 disables it again.
                binding.btnLogin.isEnabled =
                    binding.edtmobile.text.toString().length == 10 && binding.btnChk.isChecked
                if (binding.edtmobile.text.toString().length == 10) {
                    Common.get().hideKeyboard(this@LoginActivity)
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        // Applies the same rule from the checkbox side, using the new state b, so the button stays
        // right whichever control changed last.
        binding.btnChk.setOnCheckedChangeListener { compoundButton, b ->
            binding.btnLogin.isEnabled =
                binding.edtmobile.text.toString().length == 10 && b
        }
        binding.agreeTxt.setOnClickListener {
            // performClick toggles the checkbox, which fires the listener above and updates the
            // button.
            binding.btnChk.performClick()
        }
        // Paint the bonus text with a horizontal gold-to-orange gradient
        val paint: TextPaint? = binding.bonusBody?.paint
        // The measured width makes the gradient span exactly the text; the !! throws if bonusBody
        // is null.
        val width = paint!!.measureText(binding.bonusBody?.text.toString())
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width,
            binding.bonusBody!!.textSize,
            intArrayOf(
                Color.parseColor("#E7B430"),
                Color.parseColor("#EE6125")
            ),
            null, Shader.TileMode.CLAMP
        )
        binding.bonusBody?.paint?.setShader(textShader)

    }

    private fun observers() {
        viewModel.loginUserLiveData.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    // success in the body separates a server-side refusal from a Result.Error
                    // transport failure. The mobile extra is read from the field when the result
                    // arrives, not when the request was sent.
                    if (it.data.success) {
                        val intent = Intent(this, OtpActivity::class.java)
                        intent.putExtra(Constants.MOBILE, binding.edtmobile.text.toString())
                        // Throws if the response has no data object.
                        intent.putExtra("isNewUser", it.data.data!!.newUser)
                        intent.putExtra(Constants.GOOGLE_TOKEN, socialGoogleToken)
                        startActivity(intent)
                    } else {
                        Common.get().showSnackBar(
                            binding.root,
                            it.data.message ?: getString(R.string.something)
                        )
                    }
                }
                is Result.Error -> {
                    Common.get()
                        .showSnackBar(binding.root, it.exception.message ?: getString(R.string.something))
                }
                is Result.Loading -> {
                }
            }
        })
        viewModel.googleLoginLiveData.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    if (it.data.success) {
                        // Throws if data or emailExist is null. True means the backend already
                        // knows this Google account, so the session is stored and the user goes
                        // straight to home.
                        if (it.data.data?.emailExist!!) {
                            sharedPrefManager.saveSharedPrefData(
                                Constants.USER_ID,
                                it.data.data.userId.toString()
                            )
                            sharedPrefManager.saveSharedPrefData(
                                Constants.TOKEN,
                                it.data.data.token.toString()
                            )
                            startActivity(Intent(this, HomeActivity::class.java))
                        } else {
                            Common.get()
                                .showSnackBar(binding.root, "Google Login Successful")
                            // The social buttons are hidden, and the terms checkbox once ticked, so
                            // the user can only continue with the mobile flow.
                            showEnterMobile()
                        }
                    } else {
                        Common.get().showSnackBar(
                            binding.root,
                            getString(R.string.something) + "Please login with Mobile number"
                        )
                    }
                }
                is Result.Error -> {
                    Common.get()
                        .showSnackBar(binding.root, it.exception.message ?: getString(R.string.something))
                }
                is Result.Loading -> {
                }
            }
        })
    }

    private fun gotoHome() {
        startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * Checks run in order: number, then terms, then type. For example, "98765" fails the length
     * test and shows a toast, while 11 digits pass here even though the button only enables at
     * exactly 10. Only the MOBILE type reaches the view model; any other type does nothing.
     */
    fun loginUser(mobile: String, type: String) {
        if (mobile == "0" || mobile == "" || mobile.length < 10) {
            Toast.makeText(this, "Please enter valid Mobile number.", Toast.LENGTH_SHORT).show()
            return
        }
        if (!binding.btnChk.isChecked) {
            Toast.makeText(this, "Please accept terms.", Toast.LENGTH_SHORT).show()
            return
        }
        if (type.equals(Constants.MOBILE, true)) {
            viewModel.loginUser(this, mobile)
        }
    }

    /**
     * After a Google login with no matching account, this leaves only the mobile field and login
     * button; the button's click handler is unchanged and still calls loginUser with MOBILE.
     */
    private fun showEnterMobile() {
        binding.lnrGoogle.visibility = View.GONE
        binding.googleImg.visibility = View.GONE
        // The checkbox and its text stay visible until terms are accepted; its state still counts
        // for the login button.
        binding.btnChk.visibility = if (binding.btnChk.isChecked) View.GONE else View.VISIBLE
        binding.agreeTxt.visibility = if (binding.btnChk.isChecked) View.GONE else View.VISIBLE
        binding.or.visibility = View.GONE
        // Only the label changes; the request sent is the same mobile login as before.
        binding.btnLogin.text = "Register with OTP"
    }

}
