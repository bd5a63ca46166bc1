/*
 * Unlike the SDK's Builder, this one offers no keyword, targeting or test-device settings.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request, which is not served on Maven Central: it carries nothing, and
 * no ad service is asked.
 */
public class AdRequest {

    private AdRequest() {

    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
