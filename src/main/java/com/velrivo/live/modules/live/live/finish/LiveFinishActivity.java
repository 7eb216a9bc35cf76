/*
 * Closes out a live broadcast. It reads the play time, the praise count and the live item from the
 * launching intent, and asks LiveFinishPresenter to stop the live on the server. The returned
 * summary comes back through showLiveResult. The share button hands screen capture to the
 * presenter, and every finish path shows a reminder toast first.
 */
package com.velrivo.live.modules.live.live.finish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.StopLiveDTO;
import com.velrivo.live.databinding.ActivityLiveFinishBinding;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RequiresPresenter(LiveFinishPresenter.class)
public class LiveFinishActivity extends LiveBaseActivity<LiveFinishPresenter, ActivityLiveFinishBinding>
        implements LiveFinishContract.View {
    private long playTime;
    private String praiseCount;
    LiveItemViewModel liveItemViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar_Visable();
        setBindingView(R.layout.activity_live_finish);

        Intent intent = getIntent();
        if (intent != null) {
            playTime = intent.getLongExtra("playTimes", 0);
            praiseCount = intent.getStringExtra("praise");
            liveItemViewModel = (LiveItemViewModel) intent.getSerializableExtra("liveItemViewModel");
            // These are the request parameters for stopping the live. Every value is a string, so
            // playTime goes through String.valueOf.
            Map<String,String> map = new HashMap<>();
            map.put("liveVideoId",liveItemViewModel.getLiveVideoId());
            // wyLiveVideoId is sent only when it is non-null, not the text "null" and not empty,
            // so no placeholder id reaches the server.
            if(liveItemViewModel.getWyLiveVideoId() != null && !"null".equals(liveItemViewModel.getWyLiveVideoId()) && !"".equals(liveItemViewModel.getWyLiveVideoId())){
                map.put("wyLiveVideoId",liveItemViewModel.getWyLiveVideoId());
            }
            map.put("playTimes",String.valueOf(playTime));
            LogUtil.e("liveVideoId="+liveItemViewModel.getLiveVideoId()+" wyLiveVideoId="+
                    liveItemViewModel.getWyLiveVideoId()+"playTimes= "+intent.getLongExtra("playTimes", 0));

            getPresenter().stopLive(map);
        }
        initClick();
    }

    private void initClick() {
        // throttleFirst keeps only the first click in each second, so rapid taps start a single
        // capture-and-share run.
        RxView.clicks(dataBinding.shareBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().shareLiveResult(dataBinding));
        dataBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showLiveResult(StopLiveDTO info) {
        LogUtil.e("20161227 : "+info.toString());
        // The locally known play time and praise count overwrite the returned values before the
        // summary is bound to the layout.
        info.setPlayTimes(playTime);
        info.setPraiseCount(praiseCount);
        dataBinding.tvAnchor.setText("讲师："+info.getAnchor());
        dataBinding.setItem(info);
        dataBinding.executePendingBindings();
    }

    /**
     * Because finish is overridden here, the close button, default back handling and any other
     * caller all show the reminder to wait before generating a replay.
     */
    @Override
    public void finish() {
        ToastUtil.toast("直播结束，点击生成回放之前，需耐心等候10分钟，避免回放生成有误");

        super.finish();
    }
}
