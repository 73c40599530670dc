/*
 * Click handler for the about dialog's third image button: it starts a view intent for a Twitter
 * page, launched through the settings activity that the about listener holds.
 */
package com.brimero.littleowl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutImageButton03ClickListener implements View.OnClickListener
{
	final AboutDialogClickListener about;

	AboutImageButton03ClickListener(AboutDialogClickListener about)
	{
		this.about = about;
	}

	/**
	 * Opens the Twitter page.
	 */
	@Override
	public void onClick(View view)
	{
		Intent pageIntent = new Intent(Intent.ACTION_VIEW);
		pageIntent.setData(Uri.parse("https://twitter.com/example"));
		about.settings.startActivity(pageIntent);
	}
}
