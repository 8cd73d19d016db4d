package com.selrotix.voiceservice;

public final class Manifest {
    public static final class permission {
        /**
         * Custom permission name, referenced as Manifest.permission.voiceservice.
         */
        public static final String voiceservice = "getui.permission.GetuiService.com.selrotix.voiceservice";
    }
}
