// A stand-in for firebase-auth's GoogleAuthProvider, because firebase-auth is not served: turns
// the Google ID token (and access token, which the app leaves null) into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
