/*
 * Serves as the home screen, with usage text, two buttons that open the background and quote
 * pickers and, when AppUtil.isCheckDate is true, a banner plus a Volley request to AppUtil.a_lnk.
 * The lines of data_main in the reply fill the home grid. The JSON array is kept in jsonExitArray
 * so that the exit dialog built on a back press can list the lines of data_exit. Back never leaves
 * directly: it opens that dialog, where Yes closes the activity and No opens the app's store page.
 */
package com.dordevex.btsquoteswidgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainScreen extends Activity {
    Button btnBg, btnQuotes;
    TextView txtInstro;
    String strIndtro = "From the Home Screen, touch and hold a widget or an empty area until the apps jiggle. Select Widgets -> BTS Quotes Widgets"+"\n\n"+"How to use:"+"\n"+"Tap on widget to open Widget Configuration and Customize your clock.";
    /**
     * The Volley response writes this and showCustomDialog reads it. It stays null if the request
     * was skipped, failed or has not answered yet, and the dialog then shows no list.
     */
    JSONArray jsonExitArray = null;

    ScrollableGridView lstHome;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainscreen);

        if(AppUtil.isCheckDate())
		utilAd.loadBanner(this, (LinearLayout) findViewById(R.id.linAdHolder));

        lstHome = (ScrollableGridView) findViewById(R.id.lstHome);
        lstHome.setExpanded(true);
        lstHome.setFocusable(false);
        btnBg = (Button) findViewById(R.id.btnMainSetBackground);
        btnQuotes = (Button) findViewById(R.id.btnMainSetQuotes);

        // The request is sent only in onCreate, so each created activity gets one reply to fill
        // its grid.
        if(AppUtil.isCheckDate())
        makeJsonObjectRequestA();
        txtInstro = (TextView) findViewById(R.id.textView1);
        txtInstro.setText(strIndtro);

        btnBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainScreen.this, BackgroundScreen.class);
                // When the date gate is on, the intent goes to utilAd.displayInterstitialR2
                // instead of being started here.
                if(AppUtil.isCheckDate())
                    utilAd.displayInterstitialR2(MainScreen.this, i);
                else
                    startActivity(i);

            }
        });

        btnQuotes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainScreen.this, QuotesScreen.class);
                startActivity(i);

            }
        });

    }

    private void makeJsonObjectRequestA() {

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                AppUtil.a_lnk, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // A missing TAG_A key throws and lands in the outer catch, leaving
                    // jsonExitArray unchanged.
                    jsonExitArray = response.getJSONArray(AppUtil.TAG_A);
                    try {

                        // Only the first array element is read. An empty array or a missing
                        // data_main throws into the inner catch, but by then jsonExitArray is
                        // already set for the exit dialog.
                        JSONObject  AdObji = jsonExitArray.getJSONObject(0);
                        String strMain = AdObji.getString("data_main");

                        if(!strMain.equals("")){
                            // Each line becomes one grid item, so "a\nb" gives two items; an empty
                            // string skips the adapter and the grid stays empty.
                            String[] allData = strMain.split("\n");
                            lstHome.setAdapter(new adapterExitAd(MainScreen.this, allData));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // Errors are ignored, with no retry and no message, so the screen keeps an empty grid.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    @Override
    public void onBackPressed() {
        showCustomDialog();
    }

    private Dialog m_dialog;

    public void showCustomDialog() {
        // A new dialog is built on every back press and stored in m_dialog, which the click
        // listener uses to dismiss it.
        m_dialog = new Dialog(this, R.style.Dialog_No_Border);
        // Remove Title
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View yourCustomView = inflater.inflate(R.layout.dialog_exit, null);
        TextView tvOk = (TextView) yourCustomView.findViewById(R.id.cadbtnYes);
        TextView tvCancel = (TextView) yourCustomView.findViewById(R.id.cadbtnNo);
        ListView lstExitDialog = (ListView)yourCustomView.findViewById(R.id.listExitApp);

        if(jsonExitArray!=null){

            JSONObject  AdObji = null;
            try {
                AdObji = jsonExitArray.getJSONObject(0);
                String strExit = AdObji.getString("data_exit");

                if(!strExit.equals("")){
                    String[] allData = strExit.split("\n");
                    lstExitDialog.setAdapter(new adapterExitAd(MainScreen.this,allData));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        View.OnClickListener myClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both buttons share one listener that branches on the id of the clicked view.
                switch (view.getId()) {
                    case R.id.cadbtnYes:
                        m_dialog.dismiss();
                        finish();
                        break;

                    case R.id.cadbtnNo:
                        // Dismiss and open the app's store page
                        m_dialog.dismiss();
                        // The package name is used as the store id, so the link points at the
                        // installed app's own page; this activity stays open behind the page it
                        // opens.
                        String appName1 = getPackageName();
                        String strAppLink1 = "https://play.google.com/store/apps/details?id=" + appName1;
                        Intent open1 = new Intent(Intent.ACTION_VIEW);
                        open1.setData(Uri.parse(strAppLink1));
                        startActivity(open1);
                        break;
                }
            }
        };
        tvOk.setOnClickListener(myClickListener);
        tvCancel.setOnClickListener(myClickListener);
        m_dialog.setContentView(yourCustomView);
        m_dialog.show();
    }
}
