/*
 * Shows the privacy statement screen: it loads the layout, colours the shared title bar, and lets
 * the back icon close the screen.
 */
package com.authentication.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.network.Constants;

/**
 * 隐私声明
 */
public class RegisterStatementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_statement);
        // Called right after setContentView so that the fade transition applies to the opening of
        // this screen.
        Constants.activityIn(this);

        FrameLayout titie = findViewById(R.id.title);
        titie.setBackgroundColor(getResources().getColor(R.color.titleblue));

        TextView titlename = findViewById(R.id.title_id);
        titlename.setText("隐私声明");
        titlename.setTextColor(getResources().getColor(R.color.title));

        ImageView back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() comes first because overridePendingTransition applies to the transition
                // just requested.
                finish();
                Constants.activityOut(RegisterStatementActivity.this);
            }
        });
    }
}
