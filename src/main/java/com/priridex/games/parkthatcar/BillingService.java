/*
 * Turns one purchase request into two callbacks through ResponseHandler's static observer. The
 * response code always comes first. A PURCHASED state change, stamped with the current time,
 * follows only when the market call returns true. The class keeps no state of its own, so
 * instances are interchangeable.
 */
package com.priridex.games.parkthatcar;

import android.content.Context;

import com.android.vending.billing.MarketBillingService;

/**
 * Sends purchase requests to the market and hands its answers to ResponseHandler: the request's
 * response code, and a purchase-state change when the market reports the item purchased. The
 * market stand-in is called directly, so there is no service to bind or unbind.
 */
public class BillingService {

	public void setContext(Context context) {
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		RequestPurchase request = new RequestPurchase(productId);
		boolean purchased = MarketBillingService.requestPurchase(productId);
		// The code is posted before the purchase state, so an observer whose callbacks share one
		// Handler always gets onRequestPurchaseResponse first.
		ResponseHandler.responseCodeReceived(request,
				purchased ? Consts.ResponseCode.RESULT_OK : Consts.ResponseCode.RESULT_USER_CANCELED);
		if (purchased) {
			ResponseHandler.purchaseResponse(Consts.PurchaseState.PURCHASED, productId,
					System.currentTimeMillis(), developerPayload);
		}
		// Returns true whatever the market answered; the outcome reaches the caller only through
		// the observer callbacks.
		return true;
	}

	public void unbind() {
	}

	public static class RequestPurchase {
		public final String productId;

		public RequestPurchase(String productId) {
			this.productId = productId;
		}
	}

	public static class RestoreTransactions {
	}
}
