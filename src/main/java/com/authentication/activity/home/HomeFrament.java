/*
 * Builds the home tab: it inflates the layout, sizes the banner image from the screen width, and
 * wires two entries. The authentication entry opens the picture-taking screen only when a page key
 * is stored in shared preferences; otherwise it shows an info message. The certificates entry
 * always opens the certificates screen.
 */
package com.authentication.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.autnentication.CertificatesActivity;
import com.authentication.autnentication.TakingPictureActivity;
import com.authentication.utils.SharePreferenceUtil;
import com.authentication.utils.svp.SVProgressHUD;

public class HomeFrament extends Fragment {


    private TextView title_id,anthentication,tv_certificates_than;
    ImageView binner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.homefragment,container,false);
        // init must run first because it assigns binner. The sizing code below would dereference a
        // null field without it.
        init(v);

        //设置图片宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The cast requires the banner's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binner.getLayoutParams();
        // The height is the width divided by 2.5, giving a 5:2 banner. For example, a screen 1080
        // pixels wide gives 432 pixels, and the int cast drops any fraction.
        params.height=(int) (width/2.5);
        binner.setLayoutParams(params);

        return v;
    }

    private void init(View v) {
        title_id = v.findViewById(R.id.title_id);
        title_id.setText("易公正");
        SharePreferenceUtil sharePreferenceUtil=new SharePreferenceUtil(getActivity());
        // The key is read once, when the view is created, and the click handler captures this
        // value. A key saved later is only seen after the view is rebuilt.
        final String strpageKey=sharePreferenceUtil.getPageKey();

        binner = v.findViewById(R.id.binner);
        anthentication = v.findViewById(R.id.anthentication);
        tv_certificates_than = v.findViewById(R.id.tv_certificates_than);

        anthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both a null key and an empty key count as not configured.
                if (strpageKey!=null&&!strpageKey.equals("")){
                    Intent intent=new Intent(getActivity(), TakingPictureActivity.class);
                    startActivity(intent);
                }else {
                    SVProgressHUD.showInfoWithStatus(getActivity(),"暂未配置PageKey");
                }
            }
        });

        tv_certificates_than.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),CertificatesActivity.class);
                startActivity(intent);
            }
        });
    }
}
