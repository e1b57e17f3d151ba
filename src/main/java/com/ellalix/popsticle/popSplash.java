package com.ellalix.popsticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class popSplash extends Activity {
	Handler handler;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, as window features require.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_splash);
        // After 1500 ms, opens MainActivity and finishes, so Back skips the splash.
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

   private void exe(){
	   Intent myIntent = new Intent(this, MainActivity.class);
		startActivityForResult(myIntent, 0);
		finish();
   }
}
