/*
 * Adapts a list of option strings to a ListView with one row per string, using the position as
 * both the item index and the id.
 */
package com.authentication.autnentication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * TakePhotoPopWinDialog 的列表，每行显示一个选项文字
 */
public class DialogAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> strItem;

    public DialogAdapter(Context mContext, List<String> strItem) {
        this.mContext = mContext;
        this.strItem = strItem;
    }

    @Override
    public int getCount() {
        return strItem.size();
    }

    @Override
    public Object getItem(int position) {
        return strItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as passed in, and only a missing one is inflated from the
        // platform's one-text layout; the root of that layout is a TextView, which the cast below
        // relies on.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(strItem.get(position));
        return convertView;
    }
}
