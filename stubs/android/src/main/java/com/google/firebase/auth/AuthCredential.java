// A stand-in for firebase-auth's AuthCredential, because firebase-auth is not served: the proof
// of identity handed to FirebaseAuth.signInWithCredential. Only the Google kind is made
// (GoogleAuthProvider.getCredential), so it carries a Google ID token and access token.
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
