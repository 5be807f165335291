// A stand-in for firebase-auth's GetTokenResult, because firebase-auth is not served: the result
// of FirebaseUser.getIdToken, holding the signed-in user's ID token.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
