/*
 * Fragment for fate matching. It forwards each pattern drawn on DrawPasswordView to a listener set
 * by the host, and shows any message the host passes back. The host does the matching and reports
 * the result through setMessage.
 */
package com.ixvilix.meu.module_matching.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentFateBinding;
import com.ixvilix.meu.module_matching.view.draw_password.DrawPasswordView;

/**
 * 缘分匹配：画出缘分密码后按密码匹配，并显示校验结果
 */
public class FateMatchingFragment extends Fragment {

    private MatchingFragmentFateBinding binding;
    private OnPasswordInputListener onPasswordInputListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.matching_fragment_fate, container, false);
        // The listener field is read each time a pattern is finished, so it may be set before or
        // after the view is created.
        binding.drawPasswordView.setOnCompleteListener(new DrawPasswordView.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                // With no listener set, drawn codes are dropped.
                if (onPasswordInputListener != null) {
                    onPasswordInputListener.onPasswordInput(code);
                }
            }
        });
        return binding.getRoot();
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        this.onPasswordInputListener = listener;
    }

    public void setMessage(String message) {
        // Needs onCreateView to have run, because binding is null before that.
        binding.tvMessage.setText(message);
    }

    /**
     * Implemented by the host to receive each finished pattern code.
     */
    public interface OnPasswordInputListener {
        void onPasswordInput(String code);
    }
}
