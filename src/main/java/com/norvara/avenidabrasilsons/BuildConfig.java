package com.norvara.avenidabrasilsons;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
