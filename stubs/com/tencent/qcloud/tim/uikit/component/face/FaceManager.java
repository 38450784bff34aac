package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's face manager: the faces are the tokens of R.array.tuikit_face_filters with
 * the pictures of R.array.tuikit_face_icons; a text shows each known token as its picture.
 */
public class FaceManager {
    private static List<Emoji> emojiList;

    /**
     * Sets text on textView with each face token drawn as its picture, at the view's text size; an
     * input keeps its cursor where it was. Callers pass false as the third argument; it changes
     * nothing here.
     */
    public static void handlerEmojiText(TextView textView, String text, boolean typing) {
        if (text == null) {
            textView.setText("");
            return;
        }
        Context context = textView.getContext();
        SpannableString spannable = new SpannableString(text);
        int size = (int) textView.getTextSize();
        int start = text.indexOf('[');
        while (start >= 0) {
            int end = text.indexOf(']', start);
            if (end < 0) {
                break;
            }
            Emoji emoji = find(context, text.substring(start, end + 1));
            if (emoji != null) {
                Drawable drawable = ContextCompat.getDrawable(context, emoji.getIconRes());
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    spannable.setSpan(new ImageSpan(drawable), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = text.indexOf('[', end + 1);
            } else {
                start = text.indexOf('[', start + 1);
            }
        }
        int cursor = textView.getSelectionStart();
        textView.setText(spannable);
        if (textView instanceof EditText && cursor >= 0) {
            ((EditText) textView).setSelection(Math.min(cursor, text.length()));
        }
    }

    public static boolean isFaceChar(String faceChar) {
        return find(null, faceChar) != null;
    }

    /**
     * The faces, in the order of R.array.tuikit_face_filters (a face panel shows them).
     */
    public static synchronized List<Emoji> getEmojiList() {
        find(null, "");
        return emojiList;
    }

    private static synchronized Emoji find(Context context, String filter) {
        if (emojiList == null) {
            if (context == null) {
                context = com.tencent.qcloud.tim.uikit.TUIKit.getAppContext();
            }
            if (context == null) {
                return null;
            }
            emojiList = load(context.getResources());
        }
        for (Emoji emoji : emojiList) {
            if (emoji.getFilter().equals(filter)) {
                return emoji;
            }
        }
        return null;
    }

    private static List<Emoji> load(Resources resources) {
        List<Emoji> list = new ArrayList<>();
        String[] filters = resources.getStringArray(R.array.tuikit_face_filters);
        TypedArray icons = resources.obtainTypedArray(R.array.tuikit_face_icons);
        for (int i = 0; i < filters.length; i++) {
            list.add(new Emoji(filters[i], icons.getResourceId(i, R.mipmap.ic_default)));
        }
        icons.recycle();
        return list;
    }
}
