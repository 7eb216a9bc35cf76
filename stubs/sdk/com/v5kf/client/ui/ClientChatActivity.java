// Stand-in for the V5KF customer-service chat SDK (a chat service no registry serves): its chat screen, a bare activity showing
// the configured nickname.
package com.v5kf.client.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.v5kf.client.lib.V5ClientConfig;

public class ClientChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(V5ClientConfig.getInstance(this).getNickname());
        setContentView(text);
    }
}
