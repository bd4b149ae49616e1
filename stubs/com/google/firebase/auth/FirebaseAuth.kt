// Stand-in for firebase-auth (not served): FirebaseAuth, GoogleAuthProvider, AuthCredential, AuthResult and the
// Firebase.auth extension, with the members the app calls. Signing in with a Google credential succeeds when it
// carries an id token and fails without one; no Firebase server is asked.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class AuthCredential(val idToken: String?)

class AuthResult(val credential: AuthCredential)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

class FirebaseAuth private constructor() {
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        if (credential.idToken.isNullOrEmpty()) Tasks.forException(IllegalArgumentException("no id token"))
        else Tasks.forResult(AuthResult(credential))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
