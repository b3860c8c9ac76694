package com.talveto.component.plugin.ads.qq;

public final class R {
    public static final class string{
        public static final int app_name =0x7f040000;
    }
    public static final class layout{
        public static final int activity_splash = 0x7f030000;
    }
    public static final class id {
        public static final int splash_container = 0x7f060000;
    }
}
