// A stand-in for firebase-auth's FirebaseAuth, because firebase-auth is not served. It signs in
// here, with no Firebase server: a Google credential signs in a user whose uid is the Google ID
// token's subject (its `sub` claim when it is a JWT, else the token itself), and mints that user a
// Firebase-style ID token, a JWT with user_id, sub, email and firebase.sign_in_provider, signed
// with a local key that nothing checks. The stand-in backend (stubs/.../Auth.java) reads the same
// claims from the Bearer token. The user is kept in memory until signOut.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FirebaseAuth {

    private static final int BASE64URL = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!GoogleAuthProvider.PROVIDER_ID.equals(credential.provider)
                || credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new FirebaseException("The credential carries no Google ID token"));
        }
        try {
            String uid = credential.idToken;
            String email = null;
            String[] parts = credential.idToken.split("\\.");
            if (parts.length == 3) {
                JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], BASE64URL), StandardCharsets.UTF_8));
                uid = claims.getString("sub");
                email = claims.optString("email", null);
            }
            JSONObject claims = new JSONObject()
                    .put("user_id", uid)
                    .put("sub", uid)
                    .put("firebase", new JSONObject().put("sign_in_provider", GoogleAuthProvider.PROVIDER_ID));
            if (email != null) {
                claims.put("email", email);
            }
            FirebaseUser user = new FirebaseUser(uid, jwt(claims));
            synchronized (this) {
                currentUser = user;
            }
            return Tasks.forResult(new AuthResult(user));
        } catch (JSONException | IllegalArgumentException | GeneralSecurityException e) {
            return Tasks.forException(new FirebaseException("The Google ID token is malformed", e));
        }
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static String jwt(JSONObject claims) throws GeneralSecurityException {
        String signed = base64url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + base64url(claims.toString());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("smash-stand-in".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return signed + "." + Base64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.US_ASCII)), BASE64URL);
    }

    private static String base64url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), BASE64URL);
    }
}
