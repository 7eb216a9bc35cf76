/*
 * Lets the user choose the viewing permission of a live session, either "public" or "limitClass",
 * and returns it at once. The current value arrives in the "permission" extra and defaults to
 * "public". Tapping either row stores the new value, updates the binding, sets RESULT_OK with the
 * "permission" extra and finishes.
 */
package com.velrivo.live.modules.live.create.choice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityLivePermissionBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;

public class LivePermissionActivity extends LiveBaseActivity implements View.OnClickListener{

    private final ObservableField<CharSequence> permission = new ObservableField<>();

    ActivityLivePermissionBinding binding;
    @Override protected void onCreate(Bundle savedInstanceState) {
        binding = (ActivityLivePermissionBinding) DataBindingUtil.setContentView(this, R.layout.activity_live_permission);
        set_dataBinding(binding);
        super.onCreate(savedInstanceState);
        getMainToolBar().title.set("直播权限选择");
        permission.set(getIntent().getStringExtra("permission"));
        // A missing extra falls back to "public", so the binding always gets a value.
        if(permission.get()==null)
        permission.set("public");
        binding.setPermission((String) permission.get());
        binding.publicLayout.setOnClickListener(this);
        binding.classLayout.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.public_layout:
                permission.set("public");
                break;
            case R.id.class_layout:
                permission.set("limitClass");
                break;
        }
        binding.setPermission((String) permission.get());
        // Only public_layout and class_layout have this listener, so the returned value is always
        // one of the two set in the switch.
        setResult(RESULT_OK,new Intent().putExtra("permission",permission.get()));
        finish();
    }
}
