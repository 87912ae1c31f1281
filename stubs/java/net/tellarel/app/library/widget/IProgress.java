/*
 * Stand-in for net.tellarel.app.library.widget.IProgress of the tellarel library, which no
 * registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.tellarel.app.library.impl.IProgressImpl;

/**
 * A small loading dialog: a spinning progress bar over a message, on a light or dark panel.
 * Without a message it shows the spinner only.
 */
public class IProgress extends AppCompatDialog implements IProgressImpl {

    /** The look of the panel. */
    public enum Theme {
        LIGHT, DARK
    }

    private final TextView mTvMessage;

    public IProgress(@NonNull Context context) {
        this(context, Theme.DARK);
    }

    public IProgress(@NonNull Context context, @NonNull Theme theme) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable panel = new GradientDrawable();
        panel.setCornerRadius(padding / 2f);
        panel.setColor(theme == Theme.DARK ? 0xCC000000 : Color.WHITE);
        layout.setBackground(panel);
        layout.addView(new ProgressBar(context));
        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(theme == Theme.DARK ? Color.WHITE : 0xFF333333);
        mTvMessage.setPadding(0, padding / 2, 0, 0);
        mTvMessage.setVisibility(TextView.GONE);
        layout.addView(mTvMessage);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(@Nullable CharSequence message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }

    public void setMessage(@StringRes int messageId) {
        setMessage(getContext().getText(messageId));
    }
}
