// Stand-in for the Facebook Audience Network SDK: no network is contacted and nothing is shown.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    /**
     * Takes no error code, unlike the SDK's AdError.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
