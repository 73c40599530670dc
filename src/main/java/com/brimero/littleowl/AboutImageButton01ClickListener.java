/*
 * Click handler for the about dialog's first image button: it starts a view intent for a Facebook
 * page, launched through the settings activity that the about listener holds.
 */
package com.brimero.littleowl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutImageButton01ClickListener implements View.OnClickListener
{
	final AboutDialogClickListener about;

	AboutImageButton01ClickListener(AboutDialogClickListener about)
	{
		this.about = about;
	}

	/**
	 * Opens the Facebook page.
	 */
	@Override
	public void onClick(View view)
	{
		Intent pageIntent = new Intent(Intent.ACTION_VIEW);
		pageIntent.setData(Uri.parse("https://www.facebook.com/example"));
		about.settings.startActivity(pageIntent);
	}
}
