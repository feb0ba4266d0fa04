/** Stand-in for Google Analytics' hit builders: a hit is a map of its fields. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("hitType", "screenview");
            return hit;
        }
    }
}
