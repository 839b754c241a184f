// Stand-in for AppMetrica's configuration (analytics service).
package com.yandex.metrica;

public final class YandexMetricaConfig {

    private YandexMetricaConfig() {
    }

    /**
     * Key and crash flags are dropped, unlike real AppMetrica.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static final class Builder {

        public Builder withCrashReporting(boolean enabled) {
            return this;
        }

        public Builder withNativeCrashReporting(boolean enabled) {
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
