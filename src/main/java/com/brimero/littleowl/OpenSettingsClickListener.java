/*
 * On a click, starts the Settings activity from the redirection activity with
 * FLAG_ACTIVITY_NEW_TASK, then finishes the redirection activity.
 */
package com.brimero.littleowl;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener 
{
	final AppRedirection redirection;
	
	OpenSettingsClickListener(AppRedirection redirection)
	{
		this.redirection = redirection;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(redirection.getBaseContext(), Settings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		redirection.startActivity(intent);
		redirection.finish(); 
	}
}
