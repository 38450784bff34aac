/*
 * Binds the profile rows of an activity to the current user's stored values and lets each row be
 * edited in a text dialog, a choice list, a date picker or the image picker. Every edit updates
 * the screen state and then calls changed. changed calls save only when saveOnChange is set;
 * otherwise the owning screen calls save itself. save checks the required fields and passes all
 * values to PerfectInfoViewModel.perfectInfo. A new avatar goes through UploadAvatarViewModel
 * first, and only a non-null upload result updates avatarUrl.
 */
package com.ixvilix.meu.common_mvm.perfect_info;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.ixvilix.meu.common_server.bean.UploadPictureBean;
import com.ixvilix.meu.lib_common.R;
import com.ixvilix.meu.lib_common.engine.ImageEngine;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 资料编辑（完善资料页与编辑资料页共用）：显示当前用户的头像、昵称、性别、生日、签名，点击各行修改
 */
public class ProfileEditor {

    /**
     * These are the codes sent to the server. They are in the same order as the lib_genders
     * display entries, and both setGender and chooseGender look them up by index, so the two lists
     * must stay aligned.
     */
    private static final List<String> GENDERS = Arrays.asList("male", "female");

    private final FragmentActivity activity;
    private final PerfectInfoViewModel viewModel;
    /**
     * When true, every edit is submitted at once. When false, edits only change the screen until
     * the caller invokes save.
     */
    private final boolean saveOnChange;
    private final UploadAvatarViewModel uploadViewModel;
    private final ImageView ivAvatar;
    private final TextView tvNickname;
    private final TextView tvGender;
    private final TextView tvBirthday;
    private final TextView tvSignature;
    /**
     * Starts as the stored avatar and is replaced only by an upload result. save sends this value
     * even if it was never changed.
     */
    private String avatarUrl = UserInfoHelper.getAvatarUrl();
    /**
     * Holds whatever code setGender received, even one not in GENDERS, while tvGender shows the
     * matching display text.
     */
    private String gender;

    /**
     * @param saveOnChange 每次修改后立即提交
     */
    public ProfileEditor(FragmentActivity activity, PerfectInfoViewModel viewModel, boolean saveOnChange) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.saveOnChange = saveOnChange;
        // The views are looked up in the activity's content, so the layout must already be set and
        // must contain these ids before this constructor runs.
        ivAvatar = activity.findViewById(R.id.iv_avatar);
        tvNickname = activity.findViewById(R.id.tv_nickname);
        tvGender = activity.findViewById(R.id.tv_gender);
        tvBirthday = activity.findViewById(R.id.tv_birthday);
        tvSignature = activity.findViewById(R.id.tv_signature);
        ImageUtil.getInstance().loadImage(activity, ivAvatar, avatarUrl);
        tvNickname.setText(UserInfoHelper.getUserName());
        setGender(UserInfoHelper.userField("gender"));
        tvBirthday.setText(UserInfoHelper.userField("birthday"));
        tvSignature.setText(UserInfoHelper.userField("signature"));
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAvatar();
            }
        });
        activity.findViewById(R.id.cl_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText(tvNickname, R.string.lib_nickname);
            }
        });
        activity.findViewById(R.id.cl_gender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseGender();
            }
        });
        activity.findViewById(R.id.cl_birthday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickBirthday();
            }
        });
        activity.findViewById(R.id.cl_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText(tvSignature, R.string.lib_signature);
            }
        });
        // 上传选中的头像，成功后显示
        uploadViewModel = ViewModelProviders.of(activity).get(UploadAvatarViewModel.class);
        uploadViewModel.getResultLiveData().observe(activity, new Observer<UploadPictureBean.DataBean>() {
            @Override
            public void onChanged(UploadPictureBean.DataBean bean) {
                // Upload failures post null, so only a real result updates the avatar and triggers
                // changed.
                if (bean != null) {
                    avatarUrl = bean.getImg_url();
                    ImageUtil.getInstance().loadImage(activity, ivAvatar, avatarUrl);
                    changed();
                }
            }
        });
    }

    /**
     * 提交资料；昵称、性别、生日未填时只提示，即时保存时昵称行回到账号的昵称
     */
    public void save() {
        // Nickname, gender and birthday are required. Avatar and signature are sent as they are,
        // so an empty signature passes.
        if (TextUtils.isEmpty(tvNickname.getText()) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(tvBirthday.getText())) {
            ToastUtils.getInstance().showToast(activity.getString(R.string.lib_perfect_info_required));
            // This runs for any missing required field, not only the nickname. For example,
            // choosing a gender while the birthday is still empty also puts the account nickname
            // back into its row.
            if (saveOnChange) {
                tvNickname.setText(UserInfoHelper.getUserName());
            }
            return;
        }
        viewModel.perfectInfo(avatarUrl, tvNickname.getText().toString(), gender, tvBirthday.getText().toString(),
                tvSignature.getText().toString());
    }

    private void changed() {
        if (saveOnChange) {
            save();
        }
    }

    private void pickAvatar() {
        ImageEngine.pickOne(activity, new ImageEngine.PickListener() {
            @Override
            public void onPicked(LocalMedia media) {
                // Only the local path is passed on here. The avatar updates later, when the upload
                // view model posts a result.
                uploadViewModel.uploadAvatar(media.getRealPath());
            }
        });
    }

    private void inputText(final TextView textView, int title) {
        final EditText input = new EditText(activity);
        input.setText(textView.getText());
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Input is trimmed, so a nickname made only of spaces becomes empty and
                        // save then rejects it.
                        textView.setText(input.getText().toString().trim());
                        changed();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void chooseGender() {
        new AlertDialog.Builder(activity)
                .setItems(R.array.lib_genders, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position tapped in lib_genders. For example, position 1
                        // becomes GENDERS.get(1), which is "female".
                        setGender(GENDERS.get(which));
                        changed();
                    }
                })
                .show();
    }

    /**
     * "male"、"female" 显示为 男、女
     */
    private void setGender(String gender) {
        this.gender = gender;
        // For example, "female" gives index 1 and shows the second display entry. null or any
        // other code gives -1 and leaves the row empty.
        int index = GENDERS.indexOf(gender);
        tvGender.setText(index < 0 ? "" : activity.getResources().getStringArray(R.array.lib_genders)[index]);
    }

    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens twenty years before today as a starting point. It does not limit which
        // date can be chosen.
        calendar.add(Calendar.YEAR, -20);
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month + 1 is written. With Locale.US and
                // zero padding, month index 0 and day 5 become "01" and "05".
                tvBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                changed();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
