// Stand-in for Google Play's in-app billing helper result: a response code (0 is success) and a message.
package com.android.vending.billing.util;

public class IabResult {
    public int responseCode;
    private final String mMessage;

    public IabResult(int response, String message) {
        responseCode = response;
        mMessage = message;
    }

    public int getResponse() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage + " (response: " + responseCode + ")";
    }
}
