package com.talveto.tenten.mi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
