package com.braterio.smash;

/**
 * The build constants the Android Gradle plugin would generate; this build has no such step, so
 * they are written here to match the manifest's package.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.braterio.smash";
    public static final String BUILD_TYPE = "release";
}
