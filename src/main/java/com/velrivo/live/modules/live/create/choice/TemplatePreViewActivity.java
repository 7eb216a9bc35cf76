/*
 * Shows one image whose path arrives as the "image" extra, passed to the layout through the
 * binding's image variable, with a back control that closes the screen.
 */
package com.velrivo.live.modules.live.create.choice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityTemplatePreViewBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;

public class TemplatePreViewActivity extends LiveBaseActivity {
    ActivityTemplatePreViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the other template screens, super.onCreate runs before the content view and
        // binding are set.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_template_pre_view);
        statusBar_Visable();
        set_dataBinding(binding);
        final String image = getIntent().getStringExtra("image");
        binding.setImage(image);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
