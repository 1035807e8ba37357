/*
 * Builds the personal tab. It shows the real name stored in shared preferences and opens two
 * screens from its rows: the settings screen, and the Forgotassword screen from the row with id
 * serverSetting. Each opening is followed by Constants.activityOut on the host activity.
 */
package com.authentication.activity.persion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.activity.Forgotassword;
import com.authentication.network.Constants;
import com.authentication.utils.SharePreferenceUtil;

public class PersionFragment extends Fragment {

    private RelativeLayout rel_setting;
    private RelativeLayout serverSetting;
    private TextView user_name;
    private SharePreferenceUtil sharePreferenceUtil;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.persionfragment,container,false);
        // The name is read once, when the view is created. A name changed elsewhere appears only
        // after this view is rebuilt.
        sharePreferenceUtil=new SharePreferenceUtil(getActivity());

        user_name = v.findViewById(R.id.user_name);
        user_name.setText(sharePreferenceUtil.getRelName());

        rel_setting = v.findViewById(R.id.rel_setting);
        rel_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),SettingActivity.class);
                startActivity(intent);
                // The transition helper is applied to the host activity. That activity is not
                // finished, so it stays under the new screen.
                Constants.activityOut(getActivity());
            }
        });

        serverSetting = v.findViewById(R.id.serverSetting);
            serverSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row with id serverSetting opens Forgotassword, not a server settings
                    // screen.
                    Intent intent=new Intent(getActivity(),Forgotassword.class);
                    startActivity(intent);
                    Constants.activityOut(getActivity());
                }
            });

        return v;
    }
}
