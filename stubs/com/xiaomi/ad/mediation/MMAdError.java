/*
 * Stand-in for the Xiaomi ad SDK's load error (see MiMoNewSdk).
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final String errorMessage;

    public MMAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
