package com.zalsaro.mobile.activity;

/**
 * The distribution channel (product flavour) the app was built for; "" is the main one.
 */
public class ChannelConfig {

    public static String getChannel() {
        // Set at build time in the player module's BuildConfig, not this package's.
        return com.zalsaro.player.BuildConfig.FLAVOR;
    }
}
