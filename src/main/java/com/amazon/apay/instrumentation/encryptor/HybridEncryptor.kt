package com.amazon.apay.instrumentation.encryptor

import android.util.Base64
import com.amazon.apay.instrumentation.constants.ClientPublicKeys
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A fresh AES key and IV are made on each call; only the RSA-wrapped key leaves this class.
 */
internal class HybridEncryptor (@JvmField val clientId: String) {

    /**
     * Encrypts given data using AES-GCM-No-Padding cipher with 256-bit key.
     * Performs encryption of data using AES-GCM-No-Padding cipher (with 256-bit secret key)
     * and uses RSA Encryption to encrypt the secret key used for encrypting data.
     * It takes data as input and returns encrypted data, iv, encrypted secretKey and clientId as output.
     */
    @Throws(Exception::class)
    fun encrypt(dataToBeEncrypted: String): Map<String, String> {
        try {
            val keyGenerator = KeyGenerator.getInstance("AES")
            keyGenerator.init(256)
            val secretKey: SecretKey = keyGenerator.generateKey()
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val secretKeySpec = SecretKeySpec(secretKey.encoded, "AES")

            // GCM takes a 12-byte IV.
            val iv= ByteArray(12)
            val secureRandom =  SecureRandom()
            secureRandom.nextBytes(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

            // The text is encoded with the platform default charset, which is UTF-8 on Android.
            val encryptedData: ByteArray = cipher.doFinal(dataToBeEncrypted.toByteArray())
            val decodedSessionKey = secretKey.encoded
            // The key is looked up by clientId; an unknown id throws here.
            val publicKeyBytes = Base64.decode(ClientPublicKeys.publicKeys[clientId]!!.toByteArray(), Base64.NO_WRAP)
            val x509KeySpec = X509EncodedKeySpec(publicKeyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(x509KeySpec)

            // RSA errors are wrapped twice: first here, then again by the outer handler.
            val encryptedSessionKey = try {
                val rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
                rsaCipher.doFinal(decodedSessionKey)
            } catch (e: Exception) {
                throw java.lang.Exception("Exception occured while encrypting session key using RSA encryption algorithm.", e)
            }
            // The receiver needs all four map values to unwrap the key and decrypt the data.
            return buildEncryptedPayload(encryptedSessionKey, encryptedData, iv)
        } catch (e: Exception) {
            throw java.lang.Exception("Exception occured while encrypting data using AES encryption algorithm.", e)
        }
    }

    /**
     * Base64-encode all byte arrays to utf-8 strings and wrap them up in a map.
     */
    fun buildEncryptedPayload(
        encryptedSessionKey: ByteArray,
        encryptedData: ByteArray,
        iv: ByteArray
    ): Map<String, String> {
        // URL-safe, unpadded, unwrapped Base64, so the values can sit in URLs or JSON without
        // escaping.
        val encodedEncryptedData = Base64.encode(encryptedData, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP).toString(Charsets.UTF_8)
        val encodedIv = Base64.encode(iv, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP).toString(Charsets.UTF_8)
        val encodedSessionKey = Base64.encode(encryptedSessionKey, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP).toString(Charsets.UTF_8)
        return mapOf(
            "encryptedData" to encodedEncryptedData,
            "iv" to encodedIv,
            "encryptedSessionKey" to encodedSessionKey,
            "clientId" to clientId
        )
    }
}
