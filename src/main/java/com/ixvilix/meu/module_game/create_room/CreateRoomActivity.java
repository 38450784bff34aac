/*
 * Screen where the user enters a room name and an optional password to create a room. start packs
 * the extras, and initIntent keeps the room type id. The create button checks the name, shows
 * loading and calls CreateRoomViewModel.create. The observer on the view model's live data hides
 * loading and, for non-null data, opens Online2Activity with the returned room id and closes this
 * screen.
 */
package com.ixvilix.meu.module_game.create_room;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.JoinRoomBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.databinding.GameActivityCreateRoomBinding;
import com.ixvilix.meu.module_game.online.room.Online2Activity;

/**
 * 创建房间：填写名称（和可选密码），创建成功后进入房间
 */
public class CreateRoomActivity extends MyBaseVmActivity<CreateRoomViewModel, GameActivityCreateRoomBinding> {

    /**
     * Read from the "room_type_id" extra in initIntent and sent unchanged with every create
     * request; it is null if the extra was absent or null.
     */
    private String roomTypeId;

    /**
     * @param mode       "create"
     * @param roomId     创建时为空
     * @param roomTypeId 房间类型
     */
    public static void start(Context context, String mode, String roomId, String roomTypeId) {
        // Every extra is written even when null, and the key names must match those read in
        // initIntent.
        Intent intent = new Intent(context, CreateRoomActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("room_id", roomId);
        intent.putExtra("room_type_id", roomTypeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_create_room;
    }

    @Override
    protected CreateRoomViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CreateRoomViewModel.class);
    }

    @Override
    protected void initIntent() {
        roomTypeId = getIntent().getStringExtra("room_type_id");
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitle(getString(R.string.game_create_room));
    }

    @Override
    protected void initObserver() {
        requireViewModel().getLiveData().observe(this, new Observer<JoinRoomBean.DataBean>() {
            @Override
            public void onChanged(JoinRoomBean.DataBean data) {
                hideLoading();
                // A null value only hides the loading indicator and keeps the screen open.
                if (data != null) {
                    Online2Activity.start(CreateRoomActivity.this, data.getRoom_id());
                    finish();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so a name of only spaces counts as empty and is refused with the hint
                // toast; the password is sent untrimmed.
                String name = binding.etRoomName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.getInstance().showToast(getString(R.string.game_room_name_hint));
                    return;
                }
                // Loading is shown before the request and is hidden in the live-data observer
                // above.
                showLoading();
                requireViewModel().create(roomTypeId, name, binding.etPassword.getText().toString());
            }
        });
    }
}
