/*
 * On a click, starts the lucky green pack purchase through the activity's billingHelper, then
 * dismisses the dialog given at construction.
 */
package com.brimero.littleowl;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener 
{
	private final Dialog dialog;
	final Settings settings;
		
	DialogDismissClickListener(Settings settings, Dialog dialog)
	{
		this.settings = settings;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) 
	{
		settings.billingHelper.purchaseLuckyGreenPack();
		dialog.dismiss();
	}
}
