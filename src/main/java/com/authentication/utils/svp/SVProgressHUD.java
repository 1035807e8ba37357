/*
 * Shows a small status dialog for each Context. show first dismisses the Context's current dialog,
 * then builds a new one from svp_progress_hud and records it in the dialogs map. A mark of 0 shows
 * a spinner until dismiss is called; any other mark shows that icon, and a delayed task closes it
 * after 1.5 seconds. The delayed tasks run on the main thread and share the map with the callers,
 * so callers also use the main thread.
 */
package com.authentication.utils.svp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.authentication.R;

import java.util.WeakHashMap;

/**
 * 提示框：每个界面（Context）同时只显示一个，再次显示时替换前一个。
 */
public class SVProgressHUD {

    private static final long DISMISS_DELAY = 1500;
    /**
     * Weak keys let the Context of a closed screen be garbage-collected without an explicit
     * dismiss.
     */
    private static final WeakHashMap<Context, Dialog> dialogs = new WeakHashMap<Context, Dialog>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showWithStatus(Context context, String status) {
        show(context, status, 0);
    }

    public static void showSuccessWithStatus(Context context, String status) {
        show(context, status, android.R.drawable.presence_online);
    }

    public static void showErrorWithStatus(Context context, String status) {
        show(context, status, android.R.drawable.presence_busy);
    }

    public static void showInfoWithStatus(Context context, String status) {
        show(context, status, android.R.drawable.ic_dialog_info);
    }

    public static void dismiss(Context context) {
        // The dialog is removed before it is dismissed, so a second dismiss for the same Context
        // finds nothing and does nothing.
        Dialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // mark 为 0 时显示进度圈，否则显示图标并自动消失
    private static void show(final Context context, String status, int mark) {
        dismiss(context);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.svp_progress_hud);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.svp_status)).setText(status);
        ProgressBar progress = dialog.findViewById(R.id.svp_progress);
        ImageView image = dialog.findViewById(R.id.svp_mark);
        if (mark == 0) {
            image.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
            image.setImageResource(mark);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If a newer dialog has replaced this one for the Context, the dismiss is
                    // skipped, so an old timer cannot close a later box.
                    if (dialogs.get(context) == dialog) {
                        dismiss(context);
                    }
                }
            }, DISMISS_DELAY);
        }
        // The dialog is recorded before it is shown, so a later dismiss or a newer show for this
        // Context finds it.
        dialogs.put(context, dialog);
        dialog.show();
    }
}
