/*
 * Builds one toast with a rounded text view once, then reuses both for every update, so each show
 * call only changes the label text. The toast stays centred and short.
 */
package com.velrivo.live.modules.live.live.play;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the volume level (percent) in a short toast at the centre while the user drags.
 */
public class VolumeController {

    private final Toast toast;
    private final TextView textView;

    public VolumeController(Context context) {
        // The application context keeps the toast and its view from holding on to an activity.
        Context app = context.getApplicationContext();
        float density = app.getResources().getDisplayMetrics().density;
        textView = new TextView(app);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        // Padding scales with density. At density 2 this gives 32 px left and right and 16 px top
        // and bottom.
        int pad = (int) (16 * density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        // An ARGB colour: black with 0xB3 alpha, about 70% opaque, behind the white text.
        bg.setColor(0xB3000000);
        bg.setCornerRadius(6 * density);
        textView.setBackgroundDrawable(bg);
        toast = new Toast(app);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show(int volumePercent) {
        // The percent is shown exactly as given; no clamping happens here.
        textView.setText("音量 " + volumePercent + "%");
        toast.show();
    }
}
