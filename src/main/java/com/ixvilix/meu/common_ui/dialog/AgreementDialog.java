/*
 * Builds an agreement dialog in code: intro text with two clickable links joined by a connector,
 * then a disagree and an agree button. Link taps and the agree button report to one
 * OnAgreementListener; with none set, taps do nothing, though agree still dismisses. Disagree only
 * dismisses and tells the listener nothing. The listener is a plain field on this instance, so a
 * fragment the system recreates starts with none.
 */
package com.ixvilix.meu.common_ui.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvilix.meu.common_ui.R;

/**
 * 用户协议与隐私政策弹窗：可点开两份协议，同意后回调
 */
public class AgreementDialog extends DialogFragment {
    private OnAgreementListener onAgreementListener;

    public void setOnAgreementListener(OnAgreementListener onAgreementListener) {
        this.onAgreementListener = onAgreementListener;
    }

    public void show(FragmentManager manager) {
        // The simple class name serves as the fragment tag, so findFragmentByTag with that name
        // finds a shown dialog.
        show(manager, AgreementDialog.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp is truncated, not rounded: at density 2.625 the padding is 52 px.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView content = new TextView(inflater.getContext());
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.ui_agreement_content));
        // The boolean picks the callback: true fires onUserAgreementClick, false fires
        // onPrivacyPolicyClick.
        appendLink(text, getString(R.string.ui_agreement_user), true);
        text.append(getString(R.string.ui_agreement_and));
        appendLink(text, getString(R.string.ui_agreement_privacy), false);
        content.setText(text);
        // Without LinkMovementMethod the ClickableSpans would show but not respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        layout.addView(content);

        Button disagree = new Button(inflater.getContext());
        disagree.setText(R.string.ui_agreement_disagree);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(disagree);
        Button agree = new Button(inflater.getContext());
        agree.setText(R.string.ui_agreement_agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the dialog is still showing.
                if (onAgreementListener != null) {
                    onAgreementListener.onAgreeClick();
                }
                dismiss();
            }
        });
        layout.addView(agree);
        return layout;
    }

    private void appendLink(SpannableStringBuilder text, String label, final boolean userAgreement) {
        // start is read before appending, so the span covers just the new label: after a 10-char
        // prefix, a 4-char label spans 10 to 14.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onAgreementListener == null) {
                    return;
                }
                if (userAgreement) {
                    onAgreementListener.onUserAgreementClick();
                } else {
                    onAgreementListener.onPrivacyPolicyClick();
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnAgreementListener {
        void onAgreeClick();

        void onUserAgreementClick();

        void onPrivacyPolicyClick();
    }
}
