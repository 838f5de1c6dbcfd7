/*
 * Activity that starts an in-app purchase of the bonus content as soon as it is created, then
 * waits for billing callbacks. onCreate builds a Handler-backed observer, registers it with
 * ResponseHandler, and binds BillingService to this context before sending the request. onStart
 * and onStop register and unregister the observer, and onDestroy unbinds the service. When the
 * observer sees a PURCHASED state, it records the unlock both in preferences and in Game's static
 * flag, then closes the activity.
 */
package com.priridex.games.parkthatcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

public class Inter extends Activity {
	
	String TAG = "INTER";
	Handler mHandler;
	    private BillingService mBillingService;
	    private MainPurchaseObserver mPurchaseObserver;
	
	   /** Called when the activity is first created. */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);
	        
	        mHandler = new Handler();
	        mPurchaseObserver = new MainPurchaseObserver(mHandler);
	        mBillingService = new BillingService();
	        mBillingService.setContext(this);
	        
	        // The observer is registered before the request goes out, so the purchase callbacks
	        // have a listener to reach.
	        ResponseHandler.register(mPurchaseObserver);
	                mBillingService.requestPurchase("parkthatcarbonuscontent", "Bonus");
	    }

	    		//send back purchased back to the game
	    		public void sendpurToGame()
	    		{
	    			// Starts Game with a true "bonus" extra instead of returning to the activity
	    			// underneath.
	    			Intent inter = new Intent(this, Game.class);
	       		 	inter.putExtra("bonus" , true);
	       		 	startActivity(inter);
	    		}	    
	    		
	    		//send back to the game
	    		public void sendToGame()
	    		{
	    			// Finishing returns to whichever activity launched this one.
	    			finish();
	    		}	
	 
	    
	    @Override
	    protected void onStart() {
	        super.onStart();
	        ResponseHandler.register(mPurchaseObserver);
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        // Paired with the registration in onStart, so callbacks reach the observer only while
	        // the activity is started.
	        ResponseHandler.unregister(mPurchaseObserver);
	    }

	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Releases the service that was bound through setContext in onCreate.
	        mBillingService.unbind();
	    }

	    /**
	     * Receives billing callbacks and stores the bonus unlock when a purchase completes.
	     */
	    private class MainPurchaseObserver extends PurchaseObserver {
	        public MainPurchaseObserver(Handler handler) {
	            super(Inter.this, handler);	        
	        }

			@Override
			public void onBillingSupported(boolean supported) {
				
			}

			@Override
			public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
					int quantity, long purchaseTime, String developerPayload) {
				
				// Only a completed purchase acts; every other purchase state is ignored.
				if (purchaseState == Consts.PurchaseState.PURCHASED)
				{
					
					// The private preferences file "ParkThatCar" holds the persisted "hasBonus"
					// flag. The toasts below replace the write when the preferences or their
					// editor cannot be obtained.
					SharedPreferences settings = Inter.this.getSharedPreferences("ParkThatCar", Context.MODE_PRIVATE);
			
		            if (settings == null){
		            	Toast.makeText(Inter.this, "Settings null", Toast.LENGTH_SHORT).show();
		            } else if (settings.edit() == null)  {
		            	Toast.makeText(Inter.this, "edit null", Toast.LENGTH_SHORT).show();
		            } else {
		            	settings.edit().putBoolean("hasBonus", true).commit();
		            }
		            
		           // This is set whether or not the write above happened, so the running game sees
		           // the unlock at once.
		           Game.hasBonus = true;
		
	                Toast.makeText(Inter.this, "Purchase was successfully!", Toast.LENGTH_SHORT).show();
		            // Closing here ends the purchase flow after a successful purchase.
		            Inter.this.finish();
				}
				
			}

			  @Override
		        public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
		            
	               
		            // None of these branches acts; the unlock is driven only by
		            // onPurchaseStateChange.
		            if (responseCode == Consts.ResponseCode.RESULT_OK) {
		
		                }
		            	
		            else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
		                //User cancelled
		            }
		            else {
		                //Purchase failed
		            }
		        }

			@Override
			public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
					Consts.ResponseCode responseCode) {
				if (responseCode == Consts.ResponseCode.RESULT_OK) {}
				
			}
			
	   

	    }
}
