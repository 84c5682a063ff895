/*
 * Shows six long toasts on the given context, one after another, built from three Base64 strings
 * that are each decoded and shown twice in a row.
 */
package com.android.mm;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

public class mm
{
	public static void Start(Context activity)
	
	{
	
	   // Flag 0 is Base64.DEFAULT, and the decoded bytes become a String in the platform's default
	   // charset.
	   Toast.makeText(activity, new String(Base64.decode("VmlzaXQgTU9EWk1BTklBLkNPTSBGb3IgTW9yZSBGcmVlIE1PRCBBUEtzIQ==", 0)), Toast.LENGTH_LONG).show();	  
	   
      Toast.makeText(activity, new String(Base64.decode("VmlzaXQgTU9EWk1BTklBLkNPTSBGb3IgTW9yZSBGcmVlIE1PRCBBUEtzIQ==", 0)), Toast.LENGTH_LONG).show();   
	   
	   
	    Toast.makeText(activity, new String(Base64.decode("ICBNb2QgQlkgTU9EWk1BTklBLkNPTSAg", 0)), Toast.LENGTH_LONG).show();   
	    Toast.makeText(activity, new String(Base64.decode("ICBNb2QgQlkgTU9EWk1BTklBLkNPTSAg", 0)), Toast.LENGTH_LONG).show();
	    
	  
	    Toast.makeText(activity, new String(Base64.decode("VklTSVQgTU9EWk1BTklBLkNPTQ==", 0)), Toast.LENGTH_LONG).show();    
	    Toast.makeText(activity, new String(Base64.decode("VklTSVQgTU9EWk1BTklBLkNPTQ==", 0)), Toast.LENGTH_LONG).show();
	    
	}
}
