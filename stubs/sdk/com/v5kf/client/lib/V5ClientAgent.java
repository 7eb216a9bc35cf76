// Stand-in for the V5KF customer-service chat SDK (a chat service no registry serves): opens the chat screen (com.v5kf.client.ui.ClientChatActivity,
// which the app's manifest registers) with the given options as extras.
package com.v5kf.client.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v5kf.client.ui.ClientChatActivity;

public class V5ClientAgent {
    public enum ClientOpenMode { clientOpenModeDefault }

    private static final V5ClientAgent INSTANCE = new V5ClientAgent();

    public static V5ClientAgent getInstance() {
        return INSTANCE;
    }

    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClientChatActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
