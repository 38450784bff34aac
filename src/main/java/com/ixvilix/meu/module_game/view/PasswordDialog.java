/*
 * Asks for a numeric room password in an AlertDialog built around an EditText. The OK button
 * passes the current text to the listener given to the constructor, Cancel only closes the dialog,
 * and show clears the field so that each opening starts empty.
 */
package com.ixvilix.meu.module_game.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.ixvilix.meu.module_game.R;

/**
 * 房间密码输入框：确定时把输入的密码交给监听者
 */
public class PasswordDialog extends AlertDialog {

    private final EditText passwordInput;

    public PasswordDialog(Context context, final OnActionListener listener) {
        super(context);
        setTitle(R.string.game_input_room_password);
        passwordInput = new EditText(context);
        // Accepts digits only and masks them as they are typed.
        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setView(passwordInput);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is passed on as typed, including an empty string; any checking is left
                // to the listener.
                listener.onConfirm(passwordInput.getText().toString());
            }
        });
        // A null click listener makes the button simply dismiss the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    /**
     * 每次打开时清空上次输入
     */
    @Override
    public void show() {
        // Clearing before super.show keeps a previous entry from reappearing.
        passwordInput.setText("");
        super.show();
    }

    public interface OnActionListener {
        void onConfirm(String password);
    }
}
