/*
 * Registers a JCA provider named AndroidKeyStore whose key store and AES key generator share one
 * in-memory map from alias to key. Generator takes the alias from the KeyGenParameterSpec it is
 * initialised with and stores each new key under it. Store reads, lists and deletes those entries,
 * while certificate operations throw or answer with nothing.
 */
package com.calvitor.rummy

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test-only stand-in for Android's "AndroidKeyStore" provider, which Robolectric lacks: it holds the
 * AES master key of SharedPrefManager's EncryptedSharedPreferences in memory. Call install() before
 * building a SharedPrefManager.
 */
class TestKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    init {
        // A provider maps "type.algorithm" to an implementation class name, which the JCA
        // instantiates by reflection; the nested classes therefore need public no-argument
        // constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    companion object {
        /**
         * Kept in the companion so that Store and Generator share it and it outlasts each
         * install().
         */
        private val keys = HashMap<String, Key>()

        // Replaced each time, so that its classes are those of the running Robolectric sandbox.
        fun install() {
            // Removal comes first because Security.addProvider does nothing when a provider of the
            // same name is already installed.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(TestKeyStore())
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec fails the cast with
            // ClassCastException.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Initialising without a spec would leave no alias, so both spec-less forms refuse.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * 32 random bytes make an AES-256 key. Generating again under the same alias replaces the
         * earlier key.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * No certificates are kept, so every certificate query answers null or false.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Loading and storing do nothing; the map is the only storage and is never written out.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }
}
