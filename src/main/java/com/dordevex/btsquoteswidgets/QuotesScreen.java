/*
 * Lists every quote in AppUtil.arrQuotes, drawn with the stored background and text colour. A tap
 * splits the chosen entry into quote and attribution, saves both, broadcasts to Widget so that
 * widgets can update, and leaves the screen.
 */
package com.dordevex.btsquoteswidgets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

public class QuotesScreen extends Activity {

	ListView listQuotes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.quotes_screen);

		if(AppUtil.isCheckDate())
		utilAd.loadBanner(this, (LinearLayout) findViewById(R.id.linAdHolder));

		// Defaults apply when nothing is saved yet: the first background, and 0x77000000 as the
		// text colour.
		int bgId = PrefUtils.getPref(this, PrefUtils.PRF_BG, R.drawable.cbg_1);
		int txtColor = PrefUtils.getPref(this, PrefUtils.PRF_COLOR, 0x77000000);
		listQuotes = (ListView) findViewById(R.id.listQuotes);

		listQuotes.setAdapter(new adapterQuotes(this, AppUtil.arrQuotes,bgId,txtColor));
		listQuotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				String str = AppUtil.arrQuotes[position];
				// Splitting on space, en dash, space gives two parts, so "Go on. – X" yields "Go
				// on." and "X"; an entry without the separator leaves qute[1] out of range.
				String[] qute = str.split(" – ");
				PrefUtils.setPref(QuotesScreen.this, PrefUtils.PRF_QUOTE, qute[0]);
				PrefUtils.setPref(QuotesScreen.this, PrefUtils.PRF_AUTHER, qute[1]);
				Intent i = new Intent(getApplication(), Widget.class);
				sendBroadcast(i);
				onBackPressed();
			}
		});
	}
}
