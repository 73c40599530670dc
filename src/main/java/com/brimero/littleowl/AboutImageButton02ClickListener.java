/*
 * Click handler for the about dialog's second image button: it builds a SENDTO intent with a
 * mailto address and a fixed subject. It then starts that intent inside a chooser titled Send
 * mail, from the settings activity held by the about listener.
 */
package com.brimero.littleowl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutImageButton02ClickListener implements View.OnClickListener
{
	final AboutDialogClickListener about;

	AboutImageButton02ClickListener(AboutDialogClickListener about)
	{
		this.about = about;
	}

	/**
	 * Opens a mail to the developer.
	 */
	@Override
	public void onClick(View view)
	{
		Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
		mailIntent.setData(Uri.parse("mailto:developer@example.com"));
		mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Live wallpaper");
		about.settings.startActivity(Intent.createChooser(mailIntent, "Send mail"));
	}
}
