package com.seldelix.new_imageedit_28.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application. Holds the channel name and the addresses of the privacy policy and the user
 * agreement pages.
 */
public class App extends VTBApplication {
    public static final String channel = "official";
    public static final String appPrivacy = "http://s1.content-host.example/privacy.html";
    public static final String termsUrl = "http://s1.content-host.example/terms.html";
}
