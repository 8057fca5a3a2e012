// Stand-in for the base framework's privacy notice dialog (outside code that no registry serves).
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The privacy notice shown before first use, with links to both pages and the two answers. */
public class PermissionsDialog extends Dialog {
    private final Listener listener;

    public PermissionsDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 24);
        TextView notice = new TextView(getContext());
        notice.setText("请阅读并同意《隐私政策》和《用户协议》后开始使用。");
        content.addView(notice);
        content.addView(link("《隐私政策》", () -> listener.onPrivacyClick()));
        content.addView(link("《用户协议》", () -> listener.onAgreementClick()));
        content.addView(answer("不同意", () -> listener.onDisagree()));
        content.addView(answer("同意并继续", () -> listener.onAgree()));
        setContentView(content);
    }

    private TextView link(String text, Runnable action) {
        TextView link = new TextView(getContext());
        link.setText(text);
        link.setTextColor(Color.BLUE);
        link.setPadding(0, 16, 0, 16);
        link.setOnClickListener(v -> action.run());
        return link;
    }

    private Button answer(String text, Runnable action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        return button;
    }

    public interface Listener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }
}
