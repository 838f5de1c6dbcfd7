/*
 * Holds only the two response codes and the one purchase state that BillingService reports.
 */
package com.priridex.games.parkthatcar;

/**
 * What the market's billing answers with.
 */
public class Consts {
	public enum PurchaseState {
		PURCHASED
	}

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED
	}
}
