/*
 * Shows the final outcome of the identity check. The "type" extra picks the refusal image for
 * "false" or the success image for "true"; any other value leaves the image set by the layout. The
 * only button closes the screen and then calls Constants.activityOut.
 */
package com.authentication.autnentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.authentication.R;
import com.authentication.network.Constants;

public class AuthenticationResultActivity extends Activity {

    private Button btn_installCRS;
    private ImageView img;
    private String type,rncResultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_finish_layout);
        // getExtras() must not be null here, so this screen has to be started with extras, as
        // CertificatesActivity always does.
        type =  getIntent().getExtras().getString("type");
        rncResultCode =  getIntent().getExtras().getString("rncResultCode");
        img = findViewById(R.id.img);
        btn_installCRS = findViewById(R.id.btn_installCRS);

        if("false".equals(type)){
            img.setImageResource(R.mipmap.ic_refuse);
        }else if("true".equals(type)){
            img.setImageResource(R.mipmap.ic_successd);
        }


        btn_installCRS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                Constants.activityOut(AuthenticationResultActivity.this);
            }
        });
    }
}
