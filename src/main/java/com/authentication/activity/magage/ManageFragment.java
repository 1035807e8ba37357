/*
 * Shows the personnel-adding tab: it inflates the layout and sets the title text, with no other
 * behavior.
 */
package com.authentication.activity.magage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.authentication.R;

public class ManageFragment extends Fragment {

    private TextView title_id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.managefragment,container,false);
        init(v);
        return v;
    }

    /**
     * The title is looked up inside v because getView() still returns null while onCreateView
     * runs.
     */
    private void init(View v) {
        title_id = v.findViewById(R.id.title_id);
        title_id.setText("人员添加");
    }
}
