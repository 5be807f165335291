/*
 * Registers a JCA provider named AndroidKeyStore once per JVM, offering a KeyStore and an AES
 * KeyGenerator. Both share the in-memory keys map, so a key the generator makes under a spec's
 * alias is later found by the store. install must run before anything asks for the provider, and
 * repeated calls do nothing. The store holds only key entries, never certificates.
 */
package com.braterio.smash.testing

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
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The JVM has no "AndroidKeyStore", which UserPref's EncryptedSharedPreferences asks for (through
 * MasterKeys and Tink). This registers a stand-in under that name: a key store that keeps its
 * keys in memory, and an AES key generator that stores what it makes under the spec's alias.
 */
object FakeAndroidKeyStore {

    /**
     * One alias-keyed map for every Store and Generator instance, synchronized so that gets and
     * puts from different threads stay consistent.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, Key>())

    fun install() {
        // The provider list is global to the JVM and outlives each test, so a later launch finds
        // the provider already there.
        if (Security.getProvider(NAME) != null) return
        // addProvider appends at the lowest priority, so a plain AES lookup still finds SunJCE
        // first, and this generator is reached only by naming the provider.
        Security.addProvider(object : Provider(NAME, "1.0", "In-memory stand-in for the Android key store") {
            init {
                putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Store()
                })
                putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Generator()
                })
            }
        })
    }

    private const val NAME = "AndroidKeyStore"

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No date is kept, so each call reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only Key objects can be stored: encoded-key and certificate entries throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The aliases are copied first, so later changes don't affect the enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Load and store do nothing, so KeyStore.load(null) before use succeeds.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * 256 bits unless an init gives another size.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any spec that isn't a KeyGenParameterSpec throws ClassCastException here.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            size = spec.keySize
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            // A size-only init keeps any alias set by an earlier spec init.
            size = keysize
        }
        override fun engineGenerateKey(): SecretKey {
            // Naming SunJCE keeps this lookup from coming back to this provider.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(size)
            // With a spec of alias "a" and size 256, a 256-bit key is stored as keys["a"],
            // replacing any earlier one. With no alias, the key is only returned.
            return generator.generateKey().also { key -> alias?.let { keys[it] = key } }
        }
    }
}
