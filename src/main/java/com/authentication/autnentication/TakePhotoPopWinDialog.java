/*
 * A full-screen popup that lists the given strings under a title. It reports the tapped item to a
 * ReturnType callback and then closes itself, while the cancel button closes it without a
 * callback. The list is filled through DialogAdapter, and the window gets a translucent dark
 * background, focus and the take_photo_anim animation.
 */
package com.authentication.autnentication;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.authentication.R;

import java.util.List;

public class TakePhotoPopWinDialog extends PopupWindow {

    private Button btn_cancel;
    private TextView itemTitle;
    private ListView listview;
    private Context mContext;
    private ReturnType returnType;
    private DialogAdapter dialogAdapter;
    private View view;
    /**
     * All setup happens in the constructor, so callers only need to call showAtLocation
     * afterwards. The callback parameter is captured by the item listener.
     */
    public TakePhotoPopWinDialog(Context mContext, List<String> strItem, String strTitle, ReturnType returnType) {
           view = LayoutInflater.from(mContext).inflate(R.layout.take_photo_pop, null);
            btn_cancel = view.findViewById(R.id.btn_cancel);
            itemTitle = view.findViewById(R.id.itemTitle);
            listview = view.findViewById(R.id.listview);

            // 设置标题内容
            itemTitle.setText(strTitle);

            // 设置数据
            dialogAdapter = new DialogAdapter(mContext, strItem);

            listview.setAdapter(dialogAdapter);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // 设置item点击事件
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes both the position and the item's text, so a caller can match on
                    // either.
                    String str_item = parent.getItemAtPosition(position).toString();
                    returnType.getCallback(position, str_item);
                    dismiss();
                }
            });


            // 设置弹出窗体的View
            this.setContentView(view);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);

            // 设置弹出窗体半透明背景
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 0xb0000000 is black with alpha 0xb0 (176 of 255, about 69% opaque), which dims the
            // screen behind the list.
            this.setBackgroundDrawable(dw);

            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.take_photo_anim);

        }




    /**
     * Receives the chosen item; it is called before the popup dismisses itself.
     */
    public interface ReturnType {
        void getCallback(int position, String str_item);
    }

}
