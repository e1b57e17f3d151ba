package com.ellalix.popsticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class WolffSplash extends Activity {
	Handler handler;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        setContentView(R.layout.wolff_splash);
        // Shows the splash for 1500 ms, then opens popSplash and finishes.
        handler = new Handler() ;
        handler.postDelayed(new Runnable(){
           public void run() { 
        	   //move on to the next activity
        	   exe();
           }
        }, 1500);
    }
	
	
	// Leaving the splash, by Back or otherwise, drops the pending move on.
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	//your next activity to go to
   private void exe(){
	   Intent myIntent = new Intent(this, popSplash.class);
		startActivityForResult(myIntent, 0);
		finish();
   }
}
