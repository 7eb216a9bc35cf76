/*
 * Shows one of six QR poster layouts full screen, chosen by the "index" extra. Data binding fills
 * it with a sampled QR bitmap, the current user's organisation name, and the title, teacher name
 * and start time extras. A custom image path is added only when one is passed.
 */
package com.velrivo.live.modules.live.create.choice;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ViewUtil;

public class TemplateActivity extends LiveBaseActivity {
    ViewDataBinding binding;
    /**
     * Indexed by the "index" extra, which defaults to 0. A value outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] layout = new int[]{R.layout.layout_template_1, R.layout.layout_template_2, R.layout.layout_template_3, R.layout.layout_template_4, R.layout.layout_template_5, R.layout.layout_template_6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int index = getIntent().getIntExtra("index", 0);
        String cusImage = getIntent().getStringExtra("cusImage");
        // The binding is created and handed to the base class before super.onCreate runs.
        binding = DataBindingUtil.setContentView(this, layout[index]);
        set_dataBinding(binding);
        super.onCreate(savedInstanceState);

        statusBar_Visable();
        LogUtil.e(ViewUtil.SYSTEM_SCREEN_WIDTH + "," + ViewUtil.SYSTEM_SCREEN_HEIGHT
                + "," + ViewUtil.SYSTEM_NAVIGATION_HEIGHT + "," + ViewUtil.SYSTEM_STATUS_HEIGHT);
        // The QR resource is decoded sampled down toward 250 by 250 pixels rather than at full
        // size.
        Bitmap qrCode = ImageUtil.decodeSampledBitmapFromResource(getResources(), R.mipmap.velrivo_qrcode, 250, 250);
        // data binding variable ids
        binding.setVariable(73, qrCode);
        binding.setVariable(93, getIntent().getStringExtra("title"));
        binding.setVariable(61, AppHelper.getInstance().getUserInfo().getOrgName());
        binding.setVariable(45, getIntent().getStringExtra("teacherName"));
        binding.setVariable(84, getIntent().getStringExtra("startTime"));
        // The custom image variable is set only when a "cusImage" path was passed. Otherwise it
        // keeps its default.
        if (cusImage != null) {
            binding.setVariable(33, cusImage);
        }
    }

    /**
     * Takes a View so it fits Android's signature for layout click handlers, and just closes the
     * screen.
     */
    public void finish(View v) {
        finish();
    }
}
