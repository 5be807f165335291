/*
 * Each get returns a new RemoteConfigSource over the default FirebaseRemoteConfig, and the
 * stateless provider itself is shared as one static instance.
 */
package app.di;

import app.remoteconfig.RemoteConfigSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

/**
 * Each get wraps the default FirebaseRemoteConfig in a new RemoteConfigSource.
 */
public final class RemoteConfigSourceProvider implements Provider {

    @Override
    public Object get() {
        return new RemoteConfigSource(FirebaseRemoteConfig.getInstance());
    }

    /**
     * The JVM initializes this nested holder, and so creates INSTANCE, only when INSTANCE is first
     * used.
     */
    public static final class InstanceHolder {
        public static final RemoteConfigSourceProvider INSTANCE = new RemoteConfigSourceProvider();
    }
}
