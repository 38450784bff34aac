/*
 * Fragment for the case with no match result. It inflates a layout with a description and a button
 * and lets the host set the button's text and click action.
 */
package com.ixvilix.meu.module_matching.fate_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentFateEmptyBinding;

/**
 * 没有匹配结果时的页面：一段说明和一个按钮
 */
public class MatchingEmptyFragment extends Fragment {

    private MatchingFragmentFateEmptyBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is set only here, so the two setters below must not be called before the view is
        // created.
        binding = DataBindingUtil.inflate(inflater, R.layout.matching_fragment_fate_empty, container, false);
        return binding.getRoot();
    }

    public void setButtonText(String text) {
        // Throws a NullPointerException if called before onCreateView.
        binding.btnAction.setText(text);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        // Like setButtonText, this needs the view to exist. A null listener removes the click
        // action.
        binding.btnAction.setOnClickListener(listener);
    }
}
