/*
 * Builds a non-cancelable message dialog with a title, a content text and two buttons from a
 * layout resource, sized to 85% of the display width. The constructor keeps the context and
 * default display. builder() must run next, because the setters use the views it assigns. Each
 * setter returns this, so calls can be chained before show(). show(), isShowing() and dismiss() do
 * nothing, or report false, until builder() has created the dialog.
 */
package com.authentication.welvarex;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.authentication.R;

public class WelvarexDetectFailDialog {
    private Context mContext;
    private Dialog mDialog;
    private LinearLayout mLayoutBg;
    private TextView mTxtTitle, mTxtContent;
    private Button mBtnNeg, mBtnPos;


    /**
     * Set by the constructor and read by builder() to size the background layout.
     */
    private Display mDisplay;

    public WelvarexDetectFailDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public WelvarexDetectFailDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.welvarex_dialog_liveness_detct_fail, null);

        // 获取自定义Dialog布局中的控件
        mLayoutBg = view.findViewById(R.id.lLayout_bg);
        mTxtTitle = view.findViewById(R.id.dialog_title);
        mTxtContent = view.findViewById(R.id.dialog_content);
        mBtnNeg = view.findViewById(R.id.dialog_cancel);
        mBtnPos = view.findViewById(R.id.dialog_ok);

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
        // The back key and outside taps cannot close it, so it closes only through dismiss().
        mDialog.setCancelable(false);

        // 调整dialog背景大小
        mLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public WelvarexDetectFailDialog setTitle(String title) {
        // A null or empty title leaves the title view as it was; unlike setContent, it is not
        // hidden.
        if (!TextUtils.isEmpty(title)) {
            mTxtTitle.setVisibility(View.VISIBLE);
            mTxtTitle.setText(title);
        }
        return this;
    }

    public WelvarexDetectFailDialog setContent(String content) {
        //空值时隐藏该view
        if (!TextUtils.isEmpty(content)) {
            mTxtContent.setVisibility(View.VISIBLE);
            mTxtContent.setText(content);
        } else {
            mTxtContent.setVisibility(View.GONE);
        }

        return this;
    }

    public WelvarexDetectFailDialog setPositiveButtonClickListener(View.OnClickListener listener) {
        // A null listener keeps any listener set before.
        if (listener != null) {
            mBtnPos.setOnClickListener(listener);
        }
        return this;
    }

    public WelvarexDetectFailDialog setNegativeButtonClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mBtnNeg.setOnClickListener(listener);
        }
        return this;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
