/*
 * Wizard step that collects a birthday and a gender. Tapping the birthday text opens a date
 * picker, and the chosen date is formatted and stored. "Next" checks that both values are set
 * before calling finishStep from WizardStepFragment. The host can read the results through
 * getBirthday and getGender, or preset the date through setBirthday.
 */
package com.ixvilix.meu.module_matching.subject;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentInfoBinding;

import java.util.Calendar;
import java.util.Locale;

/**
 * 向导页：生日和性别。多步时"下一步"翻到下一页（20001），有目标页时打开目标页，否则直接提交（20002）
 */
public class BirthdayGenderFragment extends WizardStepFragment {

    private MatchingFragmentInfoBinding binding;
    /**
     * A "yyyy-MM-dd" string, or null until a date is picked or set.
     */
    private String birthday;

    public static BirthdayGenderFragment newInstance(boolean multiStep) {
        return withArgs(new BirthdayGenderFragment(), multiStep, null);
    }

    /**
     * 完成后打开 targetActivity（类的完整名称），由它接着完成并提交
     */
    public static BirthdayGenderFragment newInstanceForTarget(String targetActivity) {
        return withArgs(new BirthdayGenderFragment(), false, targetActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.matching_fragment_info, container, false);
        binding.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickBirthday();
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        return binding.getRoot();
    }

    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens 20 years before today.
        calendar.add(Calendar.YEAR, -20);
        new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1. Picking 5 March 2000 gives month 2
                // and the text "2000-03-05". Locale.US keeps the digits in ASCII.
                setBirthday(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Also writes into tvBirthday, so it must be called after the view exists.
     */
    void setBirthday(String birthday) {
        this.birthday = birthday;
        binding.tvBirthday.setText(birthday);
    }

    private void next() {
        // Both fields are required, and finishStep runs only when neither is empty.
        if (TextUtils.isEmpty(getBirthday()) || TextUtils.isEmpty(getGender())) {
            ToastUtils.getInstance().showToast(getString(R.string.matching_birthday_gender_required));
            return;
        }
        finishStep();
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * "female"、"male"，未选时为 null
     */
    public String getGender() {
        // Returns null before the view exists, so callers can ask at any time.
        if (binding == null) {
            return null;
        }
        int checked = binding.rgGender.getCheckedRadioButtonId();
        if (checked == R.id.rb_female) {
            return "female";
        }
        // An unchecked group returns -1, which matches neither id and gives null.
        return checked == R.id.rb_male ? "male" : null;
    }
}
