/*
 * Centered popup that shows a shipment's carrier name and tracking number from a LogisticsBean and
 * lets the user copy the number to the clipboard.
 */
package com.obtador.module_mine.ui.my_order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.obtador.lib_common.toast.T;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.response.LogisticsBean;
import com.lxj.xpopup.core.CenterPopupView;

public class LogisticsDialog extends CenterPopupView {

    private final LogisticsBean bean;

    public LogisticsDialog(Context context, LogisticsBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_logistics;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvCompany = findViewById(R.id.tv_company);
        TextView tvNumber = findViewById(R.id.tv_number);
        TextView tvCopy = findViewById(R.id.copy);

        // Wired before the null check so the dialog can still be closed when it was built without
        // data.
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        // With no bean the text views keep their layout defaults and the copy button gets no
        // listener.
        if (null == bean) {
            return;
        }

        tvCompany.setText(bean.getTrack_name());
        tvNumber.setText(bean.getTrack_no());

        tvCopy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (null == clipboardManager) {
                return;
            }
            // Copies the trimmed text currently shown rather than reading the bean again; the
            // dialog closes only after a copy, and stays open if no clipboard service is returned.
            ClipData clipData = ClipData.newPlainText(null, tvNumber.getText().toString().trim());
            clipboardManager.setPrimaryClip(clipData);
            T.show("快递单号复制成功");
            dismiss();
        });
    }
}
