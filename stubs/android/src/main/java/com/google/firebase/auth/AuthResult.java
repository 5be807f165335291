// A stand-in for firebase-auth's AuthResult, because firebase-auth is not served: the result of
// FirebaseAuth.signInWithCredential, holding the user it signed in.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
