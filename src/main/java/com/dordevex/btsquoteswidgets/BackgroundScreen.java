/*
 * Lets the user pick a widget background. A list shows the drawables in arryBg, and a tap stores
 * the chosen resource id under PRF_BG, broadcasts an explicit intent to Widget so that widgets can
 * redraw with it, and then leaves the screen. A banner is loaded first only when
 * AppUtil.isCheckDate is true.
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

public class BackgroundScreen extends Activity {

	ListView listBg;
	/**
	 * Order matters: the adapter draws these in this order and the click handler indexes this
	 * array with the list position, so position 0 selects cbg_1.
	 */
	int[] arryBg={R.drawable.cbg_1,R.drawable.cbg_2,R.drawable.cbg_3,R.drawable.cbg_4,R.drawable.cbg_5,
			              R.drawable.cbg_6,R.drawable.cbg_7,R.drawable.cbg_8,R.drawable.cbg_9,R.drawable.cbg_10,
			              R.drawable.cbg_11,R.drawable.cbg_12,R.drawable.cbg_13,R.drawable.cbg_14,R.drawable.cbg_15,
			              R.drawable.cbg_16,R.drawable.cbg_17,R.drawable.cbg_18,R.drawable.cbg_19,R.drawable.cbg_20,
						  R.drawable.cbg_21,R.drawable.cbg_22,R.drawable.cbg_23,R.drawable.cbg_24,R.drawable.cbg_25,
						  R.drawable.cbg_26,R.drawable.cbg_27,R.drawable.cbg_28,R.drawable.cbg_29,R.drawable.cbg_30,
						  R.drawable.cbg_31,R.drawable.cbg_32,R.drawable.cbg_33,R.drawable.cbg_34,R.drawable.cbg_35,
						  R.drawable.cbg_36,R.drawable.cbg_37,R.drawable.cbg_38,R.drawable.cbg_39,R.drawable.cbg_40,
						  R.drawable.cbg_41
			              };	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.backgroundscreen);

		if(AppUtil.isCheckDate())
			utilAd.loadBanner(this, (LinearLayout) findViewById(R.id.linAdHolder));
		
		listBg=(ListView) findViewById(R.id.listBackgrounds);
		listBg.setAdapter(new adapterBackgrounds(this, arryBg));
		listBg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			
				// The raw resource id is stored, and QuotesScreen reads the same key with cbg_1 as
				// its default.
				PrefUtils.setPref(BackgroundScreen.this, PrefUtils.PRF_BG,arryBg[position]);		
				Intent i=new Intent(getApplication(),Widget.class);
				sendBroadcast(i);
				// Going back only after saving and broadcasting means the previous screen opens
				// with the new choice already stored.
				onBackPressed();
			}
		});
	}	
}
