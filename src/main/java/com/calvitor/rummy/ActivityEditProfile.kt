/*
 * Lets the user edit their profile name, email and picture. The picture can be a built-in avatar
 * or a photo from the gallery or the camera. onCreate reads the ProfileResponse passed in the
 * intent, fills the fields, builds the avatar grid and wires the buttons. Whichever picture is
 * chosen ends up in imageToSend, and saveData sends it with the name and email through
 * HomeViewModel.updateProfile. Replies come back on updateProfileLiveData and are shown as
 * snackbars, or as the session-expired popup.
 */
package com.calvitor.rummy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityEditProfileBinding
import com.calvitor.rummy.home.AdapterAvatar
import com.calvitor.rummy.home.HomeViewModel
import com.calvitor.rummy.model.ProfileResponse
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream

@AndroidEntryPoint
class ActivityEditProfile : Hilt_ActivityEditProfile() {

    lateinit var binding: ActivityEditProfileBinding
    var profileResponse: ProfileResponse? = null
    /**
     * Avatar drawable ids filled by setList; a position in this list is the value sent when an
     * avatar is picked.
     */
    val list = ArrayList<Int>()
    val viewmodel: HomeViewModel by viewModels()
    val OPEN_GALLERY = 100
    val CAMERA_PIC_REQUEST = 101
    /**
     * Picture value for the save request: empty means no new picture, a digit string is an avatar
     * index, and anything longer is a Base64 JPEG.
     */
    var imageToSend: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        profileResponse = intent.getParcelableExtra<Parcelable>(Constants.DATA) as? ProfileResponse
        setData()
        observers()
        setList()
        setAdapter()

        // The !! throws if no ProfileResponse was passed or its data.emailVerified is null, so the
        // caller must always supply Constants.DATA.
        if (profileResponse?.data?.emailVerified!!) {
            binding.emailVerifiedTv.visibility = View.VISIBLE
            binding.emailVerifiedImg.visibility = View.VISIBLE
        } else {
            binding.emailVerifiedTv.visibility = View.GONE
            binding.emailVerifiedImg.visibility = View.GONE
        }

        binding.editNameImg.setOnClickListener {
            binding.userNameEt.isEnabled = true
            binding.userNameEt.requestFocus()
            binding.userNameEt.setSelection(binding.userNameEt.length())
        }

        binding.editMailImg.setOnClickListener {
            binding.emailTxt.isEnabled = true
            binding.emailTxt.requestFocus()
            binding.emailTxt.setSelection(binding.emailTxt.length())
        }

        binding.saveTxt.setOnClickListener {
            // Saving is refused only when all three are unchanged: the name equals the stored one
            // (case ignored) or is empty, the email likewise, and no picture is pending; e.g.
            // retyping the name in another case still counts as unchanged.
            if (binding.userNameEt.text.toString().equals(profileResponse?.data?.name, true) || binding.userNameEt.text.toString().equals("")) {
                if (binding.emailTxt.text.toString().equals(profileResponse?.data?.email, true) || binding.emailTxt.text.toString().equals("")) {
                    if(imageToSend.equals("")) {
                        Toast.makeText(this, "Please update valid details", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    }
                }
            }
            saveData()
        }

        binding.selectFromGallery.setOnClickListener {
            openGallery()
        }

        binding.openCamera.setOnClickListener {
           openCamera()
        }

        binding.imgBack.setOnClickListener {
            finish()
        }
    }
    private fun openGallery() {
        var intent = Intent()
        intent.type = "image/*"
        // ACTION_OPEN_DOCUMENT returns a document URI that can take the persistable grant
        // requested in onActivityResult.
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        // we will handle the returned data in onActivityResult
        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"), OPEN_GALLERY
        )
    }
    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == OPEN_GALLERY) {

            val filePath = data!!.data
            try {
                val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                // Keeps access to the picked URI beyond this activity; if the provider refuses, a
                // snackbar is shown but the decoding below still runs.
                contentResolver.takePersistableUriPermission(filePath!!, takeFlags)
                binding.userProfileImgBig.setImageURI(filePath)
            } catch (e: SecurityException) {
                Snackbar.make(binding.root,"Unable to upload" , Snackbar.LENGTH_SHORT).show()
            }

            // The same URI is opened again and decoded; if the stream can't be opened or decoding
            // yields no bitmap, imageToSend keeps its previous value.
            val imageUri: Uri? = data?.data
            val imageStream: InputStream? = imageUri?.let {
                try {
                    contentResolver.openInputStream(
                        it
                    )
                } catch (e: FileNotFoundException) {
                    null
                }
            }
            val selectedImage: Bitmap? = imageStream?.use { BitmapFactory.decodeStream(it) }
           var image = selectedImage?.let { encodeImage(it) }
            if (image != null) {
                imageToSend = image
            }

        }
        if (resultCode == RESULT_OK && requestCode == CAMERA_PIC_REQUEST) {
            // The camera intent carries no output URI, so the result holds only a small thumbnail
            // bitmap under the "data" extra.
            var photo = data!!.extras!!["data"] as Bitmap
            var image = encodeImage(photo)
            if (image != null) {
                imageToSend = image
            }
            try {
                binding.userProfileImgBig.setImageURI(Common.get().getImageUri(this, photo))
            }catch (e: Exception){
                Snackbar.make(binding.root,"Unable to upload" , Snackbar.LENGTH_SHORT).show()
            }
        }
        // Recreates the avatar adapter after every result, including cancelled ones.
        setAdapter()
    }
    private fun encodeImage(bm: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        // Quality 100 keeps full JPEG quality, so the string grows with the bitmap; Base64.DEFAULT
        // also inserts line breaks into the output.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    private fun observers() {
        viewmodel.updateProfileLiveData.observe(this) {

           when(it) {

                is Result.Success -> {
                    if (it.data.success) {
                        Snackbar.make(
                            binding.root,
                            it.data.message ?: getString(R.string.details_updated_successfully),
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        when (it.data.errorType) {
                            // An errorType of 400 is treated as an expired session; any other
                            // failure shows the server message or a generic string.
                            400 -> {
                                Common.get().openSessionExpiredPopup(this, this)
                            }
                            else -> {
                                Snackbar.make(
                                    binding.root,
                                    it.data.message ?: getString(R.string.something),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                is Result.Loading -> {

                }
                is Result.Error -> {
                    Snackbar.make(
                        binding.root,
                        it.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun saveData() {
        // Sends the current field text even when unchanged; an unchanged picture goes as an empty
        // imageToSend.
        viewmodel.updateProfile(
                this,
                binding.userNameEt.text.toString(),
                binding.emailTxt.text.toString(),
                imageToSend
        )
    }

    private fun setData() {
        binding.userNameEt.setText(profileResponse!!.data?.name)
        binding.emailTxt.setText(profileResponse!!.data?.email)
        binding.mobileTxt.setText(profileResponse?.data?.mobile)
        // A one-character image value is the index of a built-in avatar
        val isAvatar = profileResponse?.data?.image?.length == 1
        if (isAvatar ){
            // For example, a stored image of "3" passes 3 to getImageAvatar.
            binding.userProfileImgBig.setImageResource(Common.get().getImageAvatar(profileResponse!!.data?.image?.toInt() ?: -1))
        } else {
            // Any longer value is loaded by Glide, with the default profile drawable shown if
            // loading fails.
            Glide.with(this)
                    .load(profileResponse?.data?.image)
                    .error(R.drawable.user_profile)
                    .into(binding.userProfileImgBig)
        }

    }

    private fun setAdapter() {
        // Four columns, so the eight avatars fill two rows.
        binding.recAvatar.layoutManager = GridLayoutManager(this, 4)
        binding.recAvatar.adapter = AdapterAvatar(this, list, object : AdapterAvatar.OnClick {
            override fun onClick(position: Int) {
                binding.userProfileImgBig.setImageResource(list[position])
                // Picking the fifth avatar shows that drawable and sets imageToSend to "4", which
                // setData later reads back as a one-character avatar index.
                imageToSend = position.toString()
            }

            override fun deSelectPrevious() {
               // Clearing means a deselected avatar with no other picture no longer counts as a
               // change when saving.
               imageToSend = ""
            }

        })
    }

    private fun setList() {
        // Order matters: female avatars take indices 0 to 3 and male ones 4 to 7, and these
        // indices are what imageToSend carries.
        list.add(R.drawable.female_avatar_one)
        list.add(R.drawable.female_avatar_two)
        list.add(R.drawable.female_avatar_three)
        list.add(R.drawable.female_avatar_four)

        list.add(R.drawable.male_avatar_one)
        list.add(R.drawable.male_avatar_two)
        list.add(R.drawable.male_avatar_three)
        list.add(R.drawable.male_avatar_four)


    }
}
