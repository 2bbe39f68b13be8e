/*
 * Thin facade that forwards every call to a ZteAuthManager created from the appid. Only the two
 * non-deprecated auth overloads and onActivityResult add handling. The auth overloads print the
 * stack trace and rethrow; onActivityResult prints and swallows, so an Exception there does not
 * reach the caller. startService, unbindService and release hand service binding and reset to the
 * manager.
 */
package com.talletia.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.IOException;

import auth.ZteAuthManager;

public class ZTEAuthUtil
{
	private ZteAuthManager  impl;
	
	public ZTEAuthUtil(String appid, Context context) {
		this.impl = new ZteAuthManager(appid);
	}
	
	public boolean checkToken(String token, String uid, String appKey)throws IOException
	{
		return this.impl.checkToken(token, uid, appKey);
	}
	
	@Deprecated
	public String getVersionDownloadUrl(Context context) throws Exception
	{
		return this.impl.getDownloadUrl(context);
	}	
	
	@Deprecated
	public void auth(AuthListenerActivity activity) throws Exception
	{
		this.impl.authorizeInActivity(activity);
	}
	
	public void auth(Activity activity, String backgroundUrl, Bitmap icon, AuthListener callback) throws Exception
	{
		try
		{
			this.impl.authorizeWithIcon(activity, backgroundUrl, icon, callback);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Rethrown unchanged, so callers still see the original exception type.
			throw e;
	  	}
	}
	
	public void auth(Activity activity, AuthListener callback) throws Exception
	{
		try
		{
			this.impl.authorize(activity, callback);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	public void startAccountManagerActivity(Activity activity)
	{
		this.impl.openAccountManager(activity);
	}
	
	public boolean isAccountOn(Activity activity)
	{
		return this.impl.isLoggedIn(activity);
	}
	
	@Deprecated
	public boolean isApiSupported(Context context)
	{
		return this.impl.isAuthAppAvailable(context);
	}
	
	
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
        	this.impl.handleActivityResult(requestCode, resultCode, data);
        }
        catch (Exception e)
        {
        	// Nothing is rethrown, so the host activity can forward every result here without its
        	// own try block.
        	e.printStackTrace();
      }
    }

    public void release() 
    {
    	this.impl.reset();
    }
    
    public void startService(Context context)
    {
    	this.impl.bindAuthService(context);
    }
    
    public void unbindService(Context context)
    {
    	this.impl.unbindAuthService(context);
    }

}
