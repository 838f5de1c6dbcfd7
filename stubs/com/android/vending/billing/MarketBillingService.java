// Stand-in for the market's in-app billing service, which is not rebuilt. It answers every
// purchase request unpaid (the user cancelled); only a test's own call to setUserPays makes it
// report the item purchased.
package com.android.vending.billing;

public class MarketBillingService {
	private static boolean userPays;

	public static void setUserPays(boolean pays) {
		userPays = pays;
	}

	/** Asks the market to sell the item; true when the user paid for it. */
	public static boolean requestPurchase(String productId) {
		return userPays;
	}
}
