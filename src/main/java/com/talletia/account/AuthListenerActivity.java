/*
 * Abstract activity that turns the result of request code 1212 into one of three subclass
 * callbacks. RESULT_OK with data goes to onZTEAuthSuccess when an access_token extra exists, else
 * to onZTEAuthError; RESULT_CANCELED goes to onZTEAuthCancel; anything else calls nothing.
 */
package com.talletia.account;

import android.app.Activity;
import android.content.Intent;

@Deprecated
public abstract class AuthListenerActivity extends Activity
{
    private static final String TAG = "zteauth";

    public abstract void onZTEAuthCancel();
    
    public abstract void onZTEAuthError(int errCode, String errMsg);
    
    public abstract void onZTEAuthSuccess(String token);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1212)
		{
    		if(resultCode == Activity.RESULT_OK &&  data != null)
    		{
    			String accessToken  =  data.getStringExtra("access_token");
    			if(accessToken!= null)
    			{
    				onZTEAuthSuccess(accessToken);
    			}
    			else
    			{	
    				// An absent error_code extra yields 4, and errMsg may be null.
    				int errCode = data.getIntExtra("error_code",  4);
    				String errMsg = data.getStringExtra("error_msg");
    				onZTEAuthError(errCode, errMsg);
    			}
    		}
    		else if (resultCode == Activity.RESULT_CANCELED)
    		{
    			onZTEAuthCancel();
    		}
		}

    
    }
}
