/*
 * UI and image helpers reached through one lazily created instance from get(). showProgressDialog
 * and hideProgressDialog share p_dialog and the progressRequest counter: each show bumps the
 * counter and shows one dialog, and each hide schedules a delayed dismissal that goes through only
 * if no show came in between. The image helpers compress a Bitmap to full-quality JPEG and then
 * either insert it into MediaStore or Base64-encode the bytes.
 */
package com.calvitor.rummy.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.DialogLogoutBinding
import com.calvitor.rummy.login_signup.LoginActivity

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale

class Common {

    /**
     * The single progress dialog, null until the first show and again after a delayed hide has
     * dismissed it.
     */
    var p_dialog: Dialog?=null
    private var progressRequest = 0

    companion object {
        lateinit var INSTANCE: Common

        /**
         * Creates the instance on the first call and returns that same one afterwards; reading
         * INSTANCE directly before this throws, since it is lateinit.
         */
        @JvmStatic
        fun get(): Common {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = Common()
            }
            return INSTANCE
        }
    }

    /**
     * Locale.ENGLISH keeps formatting and parsing with the server pattern independent of the
     * device locale.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat(Constants.DATE_TIME_PATTERN_SERVER,Locale.ENGLISH)

    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage stores the bitmap in the shared image collection under the title "Title" and
        // returns its content URI as a string.
        val path: String = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    fun showSnackBar(parentLayout:View, str: String){
        val snackBar = Snackbar.make(parentLayout, str, Snackbar.LENGTH_SHORT)
        val snackBarView = snackBar.view
        // The cast expects FrameLayout.LayoutParams on the Snackbar view; gravity TOP moves the
        // bar to the top of its parent.
        snackBarView. setLayoutParams( (snackBarView.getLayoutParams() as FrameLayout.LayoutParams).apply { gravity=Gravity.TOP })
        snackBar.show()
    }

    /**
     * Positions 0 to 7 map to avatars in the edit screen's order; any other value falls back to
     * user_profile.
     */
    fun getImageAvatar(avatarPos: Int): Int{
        var resImageRes=R.drawable.user_profile
        when(avatarPos){
            0-> resImageRes=R.drawable.female_avatar_one
            1-> resImageRes=R.drawable.female_avatar_two
            2-> resImageRes=R.drawable.female_avatar_three
            3-> resImageRes=R.drawable.female_avatar_four
            4-> resImageRes=R.drawable.male_avatar_one
            5-> resImageRes=R.drawable.male_avatar_two
            6-> resImageRes=R.drawable.male_avatar_three
            7-> resImageRes=R.drawable.male_avatar_four
        }
        return resImageRes
    }

    fun openSessionExpiredPopup(activity:Activity,context:Context) {
        val dialogBinding =
                DataBindingUtil.inflate<DialogLogoutBinding>(
                    LayoutInflater.from(
                        activity
                    ), com.calvitor.rummy.R.layout.dialog_logout, null, false
                )

        dialogBinding.heading.text="Session Expired"
        dialogBinding.confirmationTv.text="Please Login Again"
        // With No and the close icon hidden, OK is the only action left in the logout layout.
        dialogBinding.noTv.visibility= View.GONE
        dialogBinding.yesTv.background=activity.resources.getDrawable(com.calvitor.rummy.R.drawable.green_selected_bg)
        dialogBinding.yesTv.text="OK"
        dialogBinding.closeImg.visibility= View.GONE
        dialogBinding.yesTv.setOnClickListener {
            val intent = Intent(activity, LoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the whole back stack so LoginActivity starts as the
            // only screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            activity.finish()
        }
       // CommonDialog shows itself from its constructor, so no show call follows.
       CommonDialog(activity,dialogBinding.root)
    }



    fun convertImageBitmapToEncodedString(context: Context, bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        // Base64.DEFAULT inserts line breaks into the output, so larger images give a multi-line
        // string.
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    @Throws(FileNotFoundException::class)
    fun convertImageUriToEncodedString(context: Context,
                                       uri: Uri): String {
        val imageStream: InputStream? = context.contentResolver.openInputStream(uri)
        // decodeStream returns null on undecodable data, which is reported as FileNotFoundException;
        // the stream is closed after decoding.
        val selectedImage = imageStream.use { BitmapFactory.decodeStream(it) }
            ?: throw FileNotFoundException("Unable to decode image: $uri")
        val baos = ByteArrayOutputStream()
        selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    fun showProgressDialog(activityContext: Context?) {
        try {
            // Example: show sets the counter to 1, a hide snapshots 1, and a second show within
            // 500 ms sets it to 2, so the delayed check fails and the dialog stays up.
            progressRequest++
            p_dialog?.run {
                dismiss()
            } ?: run {
                p_dialog = Dialog(
                    activityContext!!,
                    R.style.DialogTheme
                )
                p_dialog!!.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.custom_progress)
                    setCancelable(false)
                    window!!.setBackgroundDrawableResource(android.R.color.transparent)
                }
            }
            p_dialog?.show()
        }catch (e:Exception){
        }
    }

    fun hideProgressDialog(){
        try {
            p_dialog?.let {
                // Dismissal waits 500 ms; a showProgressDialog within that window cancels the
                // pending hide.
                val request = progressRequest
                // Handler() binds to the calling thread's Looper; on a thread without one it
                // throws, and the outer catch skips the hide.
                Handler().postDelayed( {
                    try {
                        p_dialog?.let {
                            if(it.isShowing && request == progressRequest){
                                p_dialog?.dismiss()
                                p_dialog= null
                            }
                        }
                    }catch (e:Exception){}
                }, 500)
            }
        }catch (e:Exception){}
    }

    fun hideKeyboard(activity: Activity) {
        val imm =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


}
