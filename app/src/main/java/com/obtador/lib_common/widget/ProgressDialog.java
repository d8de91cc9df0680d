/*
 * Wraps a non-cancelable AlertDialog holding the dialog_progress layout, sized to a 100 dp square
 * with a transparent window and no dimming behind it. Each instance keeps at most one dialog,
 * since show replaces the previous one.
 */
package com.obtador.lib_common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obtador.lib_common.R;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ScreenUtils;

public class ProgressDialog {
    private Context context;
    private AlertDialog dialog;

    public ProgressDialog(Context context) {
        this.context = context;
    }

    public ProgressDialog show() {
        show(null);
        return this;
    }

    public ProgressDialog show(String msg) {
        // Closes an earlier dialog from this instance before the reference is overwritten.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        // Without a non-empty message, the layout's own text stays.
        if (CommonUtils.isNotEmptyStr(msg)) {
            TextView textView = view.findViewById(R.id.text);
            textView.setText(msg);
        }
        dialog=  new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .show();
        WindowManager.LayoutParams layoutParams=dialog.getWindow().getAttributes();
        layoutParams.width= ScreenUtils.dip2px(100);
        layoutParams.height=ScreenUtils.dip2px(100);
        dialog.getWindow().setAttributes(layoutParams);
        // With dimming cleared and a transparent background, only the layout's own drawable shows
        // over the screen.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return this;
    }

    /**
     * Does nothing if show was never called or the dialog is already gone.
     */
    public void dismiss(){
        if ((dialog!=null)&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
