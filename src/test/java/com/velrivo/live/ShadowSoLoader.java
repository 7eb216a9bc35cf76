/*
 * Robolectric shadow for SoLoader's init that ignores the context and flags and only switches
 * SoLoader into its test mode, so Fresco can start on the host.
 */
package com.velrivo.live;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host support: Robolectric gives the app no native library directory, which Fresco's SoLoader
 * reads at start; SoLoader's own test mode (system libraries only) stands in for it.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
