// Sign-in for the stand-in backend: turns a Firebase ID token (or the Apple web login's subject)
// into a known or new user and a smash_session token. No signature is checked.
package com.braterio.smash.stubs;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

final class Auth {

    static final class Login {
        String token;
        boolean isNewlyRegistered;
    }

    /**
     * Provider, uid and presentation of a Bearer token. A JWT (three dot-separated parts) gives its
     * payload's user_id or sub, email and firebase.sign_in_provider; any other token is itself the
     * uid of a Google account.
     */
    @SuppressWarnings("unchecked")
    static String[] identity(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                Map<String, Object> claims = State.JSON_OBJECT.fromJson(payload);
                Object uid = claims.containsKey("user_id") ? claims.get("user_id") : claims.get("sub");
                if (uid != null) {
                    String provider = "google";
                    Object firebase = claims.get("firebase");
                    if (firebase instanceof Map && "apple.com".equals(((Map<String, Object>) firebase).get("sign_in_provider"))) {
                        provider = "apple";
                    }
                    Object email = claims.get("email");
                    return new String[]{provider, uid.toString(), email == null ? uid.toString() : email.toString()};
                }
            } catch (RuntimeException | java.io.IOException e) {
                // Not a JWT after all: fall through.
            }
        }
        return new String[]{"google", token, token};
    }

    /**
     * Finds the user of an account, or registers a new one (with no nickname, not onboarded),
     * and opens a session. A user who has not finished onboarding counts as newly registered.
     */
    static Login login(State s, String provider, String uid, String presentation) {
        State.Account account = null;
        for (State.Account a : s.accounts) {
            if (a.provider.equals(provider) && a.uid.equals(uid)) account = a;
        }
        if (account == null) {
            State.User u = new State.User();
            u.id = s.nextId++;
            u.nickName = "";
            u.signature = "";
            u.bio = "";
            u.avatarVersion = 1;
            u.liveStart = u.liveGVJoin = u.news = true;
            s.users.put(u.id, u);
            account = new State.Account();
            account.provider = provider;
            account.uid = uid;
            account.presentation = presentation;
            account.userId = u.id;
            s.accounts.add(account);
        }
        State.Session session = new State.Session();
        session.userId = account.userId;
        Login login = new Login();
        login.token = UUID.randomUUID().toString().replace("-", "");
        login.isNewlyRegistered = !s.users.get(account.userId).onboarded;
        s.sessions.put(login.token, session);
        return login;
    }
}
