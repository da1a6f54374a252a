// Stand-in for the Google Play billing helper's result: a response code (0 is success) and what happened.
package com.android.vending.billing.util;

public class IabResult {
    final int response;
    final String message;

    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean b() {
        return response == 0;
    }

    public boolean c() {
        return !b();
    }

    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
