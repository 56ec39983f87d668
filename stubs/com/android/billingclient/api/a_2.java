// Stand-in for the Play Billing client type that TitleActivity keeps; b_2 is the client itself.
package com.android.billingclient.api;

public abstract class a_2 {
}
